/*
 * Maps each room operation to a statement id prefixed "CfManageServiceDAO." and runs it through
 * the inherited insert, update, list and select helpers. The three write methods wrap the helper's
 * return value in a new map under "CNT", which CfManageServiceImpl reads to decide success.
 */
package egovframework.rte.dsdsm.cfroom.management.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("CfManageServiceDAO")
public class CfManageServiceDAO extends EgovAbstractDAO{

	public Map<String, Object> cfroomReg(HashMap h)
	{
		Map<String, Object> result = new HashMap<String, Object>();
		// The insert result is stored unchanged; CfManageServiceImpl casts it to Integer, so the
		// mapped statement must yield an Integer.
		result.put("CNT", insert("CfManageServiceDAO.cfroomReg" ,h));
		
		return result;
	}

	public Map<String, Object> cfroomEdit(HashMap h) throws Exception
	{
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("CNT", update("CfManageServiceDAO.cfroomEdit" ,h));
		return result;
	}
	
	public Map<String, Object> cfroomDel(HashMap h) throws Exception
	{
		Map<String, Object> result = new HashMap<String, Object>();
		// Deletion runs the statement CfManageServiceDAO.cfroomDel through the update helper, so
		// CNT holds the affected row count.
		result.put("CNT", update("CfManageServiceDAO.cfroomDel" ,h));
		return result;
	}
	
	public List getCfroomView(HashMap h) throws Exception
	{
		return list("CfManageServiceDAO.getCfroomView", h);
	}
	
	
	public int getCfroomListCount(HashMap h) throws Exception
	{
		// The cast and unboxing throw if the count query returns null or a non-Integer number.
		return (Integer)select("CfManageServiceDAO.getCfroomListCount", h);
	}
	
	public List getCfroomList(HashMap h) throws Exception
	{
		return list("CfManageServiceDAO.getCfroomList", h);
	}

	public List selectAtchFileList(HashMap map) throws Exception
	{
		return list("CfManageServiceDAO.selectAtchFileList", map);
	}
}
