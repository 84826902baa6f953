/*
 * Delegates each RvService call to RvServiceDAO without changing the parameter map. For the three
 * write calls it reads the DAO's CNT value and adds SUCCESS to that same map. SUCCESS is true when
 * CNT is above zero and false otherwise, so callers get both the raw value and the flag.
 */
package egovframework.rte.dsdsm.cfroom.reserve.service.impl;

import egovframework.rte.dsdsm.cfroom.reserve.service.RvService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("RvService")
public class RvServiceImpl extends EgovAbstractServiceImpl implements	RvService {

	@Resource(name="RvServiceDAO")
	private RvServiceDAO RvServiceDAO;
	
	@Override
	public List getReserveList(HashMap param) throws Exception{

		return RvServiceDAO.getReserveList(param);
		
	}
	
	@Override
	public List getReserveView(HashMap param) throws Exception{

		return RvServiceDAO.getReserveView(param);
		
	}
	
	@Override
	public Map<String,Object> reserveRegist(HashMap param) throws Exception{
		
		Map<String,Object> result = RvServiceDAO.reserveRegist(param);
		// Unboxing CNT to int requires the DAO's insert to have returned an Integer. For example,
		// CNT 5 marks the insert successful and CNT 0 does not.
		int cnt = (int)result.get("CNT");
		
		System.out.println(cnt);
		if(cnt > 0) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}
		
		return result;
	}

	@Override
	public Map<String,Object> reserveEdit(HashMap param) throws Exception{

		Map<String,Object> result = RvServiceDAO.reserveEdit(param);
		// CNT is read as an Integer and unboxed by the comparison below, so one changed row gives
		// SUCCESS true.
		Integer cnt = (Integer)result.get("CNT");
		
		System.out.println(cnt);
		if(cnt>0) {	
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}
		
		return result;
	}
	
	@Override
	public Map<String,Object> reserveDel(HashMap param) throws Exception{

		Map<String,Object> result = RvServiceDAO.reserveDel(param);
		// One or more rows changed by the delete statement gives SUCCESS true. Zero rows, such as
		// when no reservation matches the parameters, gives false.
		int cnt = (int)result.get("CNT");
		
		if(cnt>0) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}
		
		return result;
	}
	
	@Override
	public int overlapCheck(HashMap param) throws Exception{
		
		return RvServiceDAO.overlapCheck(param);
		
	}
	
	@Override
	public void reserveRegistDe(HashMap param) throws Exception{
		
		RvServiceDAO.reserveRegistDe(param);
		
	}
	
	@Override
	public void reserveDelDe(HashMap param) throws Exception{
			
		RvServiceDAO.reserveDelDe(param);
		
	}
	
	@Override
	public List<HashMap> getPlaceList(HashMap map) throws Exception{
		
		return RvServiceDAO.getPlaceList(map);
		
	}
	
}
