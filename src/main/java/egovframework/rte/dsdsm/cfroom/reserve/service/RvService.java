/*
 * Declares the reservation operations the controller uses. The read methods return row lists, and
 * the write methods return a result map. overlapCheck returns a conflict count, and the two De
 * methods add or remove a reservation's per-date rows.
 */
package egovframework.rte.dsdsm.cfroom.reserve.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface RvService {
	
	public List getReserveList(HashMap param) throws Exception;
	
	public List getReserveView(HashMap param) throws Exception;
	
	public Map<String,Object> reserveRegist(HashMap param) throws Exception;
	
	public Map<String,Object> reserveEdit(HashMap param) throws Exception;
	
	public Map<String,Object> reserveDel(HashMap param) throws Exception;
	
	public int overlapCheck(HashMap param) throws Exception;
	
	public void reserveRegistDe(HashMap param) throws Exception;
	
	public void reserveDelDe(HashMap param) throws Exception;
	
	public List<HashMap> getPlaceList(HashMap param) throws Exception;
}
