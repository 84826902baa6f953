/*
 * Implements StatsSrService as a pass-through. Every method forwards the map to the matching
 * StatsSrServiceDAO method and returns its raw list, which fits the List<HashMap> signatures only
 * by unchecked conversion.
 */
package egovframework.rte.dsdsm.stats.sr.service.impl;

import egovframework.rte.dsdsm.stats.sr.service.StatsSrService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("StatsSrService")
public class StatsSrServiceImpl extends EgovAbstractServiceImpl
    implements StatsSrService
{
  
  @Resource(name="StatsSrServiceDAO")
  private StatsSrServiceDAO StatsSrServiceDAO;

  public List getSrCondition(HashMap requestMap)
    throws Exception
  {
    return StatsSrServiceDAO.getSrCondition(requestMap);
  }
  
  public List srDeptProcPer(HashMap requestMap)
    throws Exception
  {
    return StatsSrServiceDAO.srDeptProcPer(requestMap);
  }
  
  public List srTypePer(HashMap requestMap)
    throws Exception
  {
    return StatsSrServiceDAO.srTypePer(requestMap);
  }
  
  public List srJobPer(HashMap requestMap)
    throws Exception
  {
    return StatsSrServiceDAO.srJobPer(requestMap);
  }
  
  public List srRcTypePer(HashMap requestMap)
	throws Exception
  {
	return StatsSrServiceDAO.srRcTypePer(requestMap);
  }
  
  /**
   * Runs the SrServiceDAO.grdList statement, and the controller stores its result as the grdList
   * model attribute.
   */
  public List grdList(HashMap requestMap)
    throws Exception
  {
    return StatsSrServiceDAO.grdList(requestMap);
  }
  
  public List srJobPerList(HashMap requestMap)
	throws Exception
  {
	return StatsSrServiceDAO.srJobPerList(requestMap);
  }
  
  public List srRcTypePerList(HashMap requestMap)
		throws Exception
  {
  	return StatsSrServiceDAO.srRcTypePerList(requestMap);
  }
}
