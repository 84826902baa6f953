/*
 * Binds each service call to a named SQL statement by passing the caller's map unchanged to the
 * inherited list call, which runs that statement and returns its rows.
 */
package egovframework.rte.dsdsm.stats.sr.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * StatsSrServiceImpl injects the DAO by this bean name. The statement ids below use the
 * SrServiceDAO prefix rather than this name, so they have to match the mapping file's ids, not the
 * bean.
 */
@Repository("StatsSrServiceDAO")
public class StatsSrServiceDAO extends EgovAbstractDAO {

	public List getSrCondition(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.getSrCondition", reqParam);
	}
	
	public List srDeptProcPer(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.srDeptProcPer", reqParam);
	}
	
	public List srTypePer(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.srTypePer", reqParam);
	}
	
	public List srJobPer(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.srJobPer", reqParam);
	}
	
	public List srRcTypePer(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.srRcTypePer", reqParam);
	}
	
	public List grdList(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.grdList", reqParam);
	}
	
	public List srJobPerList(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.srJobPerList", reqParam);
	}
	
	public List srRcTypePerList(HashMap reqParam) throws Exception {
		return list("SrServiceDAO.srRcTypePerList", reqParam);
	}
}
