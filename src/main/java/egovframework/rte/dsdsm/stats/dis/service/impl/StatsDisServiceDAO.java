/*
 * Binds each service call to a named SQL statement. Every method hands the caller's map unchanged
 * to the inherited list call, which runs the statement mapped under that id and returns its rows.
 * Each id is the StatsDIsServiceDAO prefix plus the method name, so renaming a statement in the
 * mapping means renaming it here too.
 */
package egovframework.rte.dsdsm.stats.dis.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("StatsDisServiceDAO")
public class StatsDisServiceDAO extends EgovAbstractDAO {

	public List getDisSummary(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisSummary", reqParam);
	}
	
	public List getDisProcByDept(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcByDept", reqParam);
	}
	
	public List getDisProcByType(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcByType", reqParam);
	}
	
	public List getDisProcByJob(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcByJob", reqParam);
	}
	
	public List getDisProcBySrRc(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcBySrRc", reqParam);
	}
	
	public List getDisProcByDeptList(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcByDeptList", reqParam);
	}
	
	public List getDisProcByTypeList(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcByTypeList", reqParam);
	}
	
	public List getDisProcByJobList(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcByJobList", reqParam);
	}
	
	public List getDisProcBySrRcList(HashMap reqParam) throws Exception {
		return list("StatsDIsServiceDAO.getDisProcBySrRcList", reqParam);
	}
}
