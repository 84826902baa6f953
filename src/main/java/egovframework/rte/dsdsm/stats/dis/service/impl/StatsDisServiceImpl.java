package egovframework.rte.dsdsm.stats.dis.service.impl;

import egovframework.rte.dsdsm.stats.dis.service.StatsDisService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The controller injects this bean by the name "StatsDisService".
 */
@Service("StatsDisService")
public class StatsDisServiceImpl extends EgovAbstractServiceImpl
    implements StatsDisService
{
  
  @Resource(name="StatsDisServiceDAO")
  private StatsDisServiceDAO StatsDIsServiceDAO;

  /**
   * Every method passes the map through unchanged and returns the DAO's raw list, so nothing here
   * checks the List<HashMap> element type the interface declares.
   */
  public List getDisSummary(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisSummary(requestMap);
  }

  public List getDisProcByDept(HashMap requestMap)
    throws Exception
  {
	  return StatsDIsServiceDAO.getDisProcByDept(requestMap);
  }

  public List getDisProcByType(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisProcByType(requestMap);
  }

  public List getDisProcByJob(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisProcByJob(requestMap);
  }

  public List getDisProcBySrRc(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisProcBySrRc(requestMap);
  }

  public List getDisProcByDeptList(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisProcByDeptList(requestMap);
  }

  public List getDisProcByTypeList(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisProcByTypeList(requestMap);
  }

  public List getDisProcByJobList(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisProcByJobList(requestMap);
  }

  public List getDisProcBySrRcList(HashMap requestMap)
    throws Exception
  {
    return StatsDIsServiceDAO.getDisProcBySrRcList(requestMap);
  }
  
}
