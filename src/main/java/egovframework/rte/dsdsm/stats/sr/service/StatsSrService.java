/*
 * Declares the queries behind the sr statistics page. Each takes the request's filter map and
 * returns rows as maps, and StatsSrController calls all eight with one shared map.
 */
package egovframework.rte.dsdsm.stats.sr.service;

import java.util.HashMap;
import java.util.List;

public interface StatsSrService {
	
	public List<HashMap> getSrCondition(HashMap param) throws Exception;
	
	public List<HashMap> srDeptProcPer(HashMap param) throws Exception;
	
	public List<HashMap> srTypePer(HashMap param) throws Exception;
	
	public List<HashMap> srJobPer(HashMap param) throws Exception;
	
	public List<HashMap> srRcTypePer(HashMap param) throws Exception;
	
	public List<HashMap> grdList(HashMap param) throws Exception;
	
	public List<HashMap> srJobPerList(HashMap param) throws Exception;
	
	public List<HashMap> srRcTypePerList(HashMap param) throws Exception;
}
