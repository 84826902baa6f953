/*
 * Delegates each room call to CfManageServiceDAO. The register, edit and delete paths add a
 * "SUCCESS" flag to the DAO's result map when its "CNT" is above zero, and edit and delete also
 * add a user message. Read methods return the DAO result unchanged.
 */
package egovframework.rte.dsdsm.cfroom.management.service.impl;

import egovframework.rte.dsdsm.cfroom.management.service.CfManageService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("CfManageService")
public class CfManageServiceImpl extends EgovAbstractServiceImpl implements CfManageService
{
    /**
     * The field shares the class's name, so CfManageServiceDAO.x calls below go to this injected
     * instance, not to a static method.
     */
    @Resource(name="CfManageServiceDAO")
    private CfManageServiceDAO CfManageServiceDAO;

	@Override
	public Map<String, Object> cfroomReg(HashMap h) throws Exception
	{
		Map<String, Object> result = CfManageServiceDAO.cfroomReg(h);

		int cnt = 0;
		// Unboxing a null CNT throws NullPointerException. For example, CNT 1 gives SUCCESS true
		// and CNT 0 gives false, with no MESSAGE key, unlike edit and delete.
		cnt = (Integer) result.get("CNT");
		if (cnt > 0)
		{
			result.put("SUCCESS", true);
		}
		else
		{
			result.put("SUCCESS", false);
		}
		return result;
	}
	
	@Override
	public Map<String, Object> cfroomEdit(HashMap h) throws Exception
	{
		Map<String, Object> result = CfManageServiceDAO.cfroomEdit(h);
		Integer cnt = (Integer) result.get("CNT");
		// A count of 0 means no row matched h, so SUCCESS is false with a retry message; any
		// positive count is success.
		if (cnt > 0)
		{
			result.put("SUCCESS", true);
			result.put("MESSAGE", "회의실 수정이 완료되었습니다");
		}
		else
		{
			result.put("SUCCESS", false);
			result.put("MESSAGE", "회의실 수정에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}
		return result;
	}
	
	@Override
	public Map<String, Object> cfroomDel(HashMap h) throws Exception
	{
		// Uses the same rule as edit; the DAO's map is changed in place and returned, so callers
		// see CNT, SUCCESS and MESSAGE together.
		Map<String, Object> result = CfManageServiceDAO.cfroomDel(h);
		Integer cnt = (Integer) result.get("CNT");
		if (cnt > 0)
		{
			result.put("SUCCESS", true);
			result.put("MESSAGE", "회의실 삭제가 완료되었습니다");
		}
		else
		{
			result.put("SUCCESS", false);
			result.put("MESSAGE", "회의실 삭제에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}
		return result;
	}

	@Override
	public List getCfroomView(HashMap h) throws Exception
	{
		return CfManageServiceDAO.getCfroomView(h);
	}
	
	
	@Override
	public int getCfroomListCount(HashMap h) throws Exception
	{
		return CfManageServiceDAO.getCfroomListCount(h);
	}
	@Override
	public List getCfroomList(HashMap h) throws Exception
	{
		return CfManageServiceDAO.getCfroomList(h);
	}
	
	@Override
	public List selectAtchFileList(HashMap map) throws Exception
	{
		return CfManageServiceDAO.selectAtchFileList(map);
	}
}
