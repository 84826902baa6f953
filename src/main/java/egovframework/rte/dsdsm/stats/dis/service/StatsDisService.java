/*
 * Declares the queries behind the dis statistics page. Each method takes the request's filter map
 * and returns result rows as maps, and StatsDisController calls all nine with one shared map.
 */
package egovframework.rte.dsdsm.stats.dis.service;

import java.util.HashMap;
import java.util.List;

public interface StatsDisService {
	
	public List<HashMap> getDisSummary(HashMap requestMap) throws Exception;
	
	public List<HashMap> getDisProcByDept(HashMap requestMap) throws Exception;
	
	public List<HashMap> getDisProcByType(HashMap requestMap) throws Exception;
	
	public List<HashMap> getDisProcByJob(HashMap requestMap) throws Exception;
	
	public List<HashMap> getDisProcBySrRc(HashMap requestMap) throws Exception;
	
	/**
	 * The four ...List methods feed the controller's grdList to grdList4 attributes, and the other
	 * five feed its summary and chart attributes.
	 */
	public List<HashMap> getDisProcByDeptList(HashMap requestMap) throws Exception;
	
	public List<HashMap> getDisProcByTypeList(HashMap requestMap) throws Exception;
	
	public List<HashMap> getDisProcByJobList(HashMap requestMap) throws Exception;
	
	public List<HashMap> getDisProcBySrRcList(HashMap requestMap) throws Exception;
	
}
