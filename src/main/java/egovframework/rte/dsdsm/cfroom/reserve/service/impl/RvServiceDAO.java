/*
 * Maps each reservation call onto a named SQL statement through the EgovAbstractDAO helpers,
 * passing the parameter map straight through. The three write methods wrap the statement's return
 * value in a new map under CNT, which RvServiceImpl reads to set SUCCESS.
 */
package egovframework.rte.dsdsm.cfroom.reserve.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("RvServiceDAO")
public class RvServiceDAO extends EgovAbstractDAO{

	public List getReserveList(HashMap param) throws Exception{
		
		return list("RvServiceDAO.getReserveList", param);
		
	}
	
	public List getReserveView(HashMap param) throws Exception{
		
		return list("RvServiceDAO.getReserveView", param);
		
	}
	
	public Map<String,Object> reserveRegist(HashMap param){
		Map<String,Object> result = new HashMap<String,Object>();
		
		// For an insert, CNT holds whatever the mapped insert statement returns, which is a
		// generated key when the mapping defines one. The controller later uses that value as
		// rvno.
		result.put("CNT", insert("RvServiceDAO.reserveRegist", param));
		
		return result;
	}
	
	public Map<String,Object> reserveEdit(HashMap param) throws Exception{
		Map<String,Object> result = new HashMap<String,Object>();

		result.put("CNT", update("RvServiceDAO.reserveEdit", param));

		return result;
	}

	public Map<String,Object> reserveDel(HashMap param) throws Exception{
		Map<String,Object> result = new HashMap<String,Object>();

		// Deletion is mapped through update, so CNT is the number of rows the statement changed.
		result.put("CNT", update("RvServiceDAO.reserveDel", param));

		return result;
	}
	
	public int overlapCheck(HashMap param) throws Exception{
		
		// The statement must return a single integer count, or this cast fails.
		return (Integer)select("RvServiceDAO.overlapCheck", param);
		
	}
	
	public void reserveRegistDe(HashMap param) throws Exception{
		
		insert("RvServiceDAO.reserveRegistDe",param);
		
	}
	
	public void reserveDelDe(HashMap param) throws Exception{
		
		delete("RvServiceDAO.reserveDelDe",param);
		
	}
	

	public List<HashMap> getPlaceList(HashMap map) throws Exception{
		
		// Prints the whole parameter map before the place query runs.
		System.out.println("MAP:::"+map.toString());
		
		return list("RvServiceDAO.getPlaceList", map);
		
	}
	
}
