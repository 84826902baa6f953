/*
 * Implements the service by passing every call straight to StatsDisServiceDAO with the same map
 * and returning its list untouched. No filtering or validation sits in between. The raw List from
 * the DAO satisfies the List<HashMap> signatures only through an unchecked conversion, so the
 * compiler never checks the row type.
 */
package egovframework.rte.dsdsm.stats.dis.service.impl;

import egovframework.rte.dsdsm.stats.dis.service.StatsDisService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("StatsDisService")
public class StatsDisServiceImpl extends EgovAbstractServiceImpl
    implements StatsDisService
{
  
  @Resource(name="StatsDisServiceDAO")
  private StatsDisServiceDAO StatsDisServiceDAO;

  public List getDisSummary(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisSummary(requestMap);
  }

  public List getDisProcByDept(HashMap requestMap)
    throws Exception
  {
	  return StatsDisServiceDAO.getDisProcByDept(requestMap);
  }

  public List getDisProcByType(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisProcByType(requestMap);
  }

  public List getDisProcByJob(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisProcByJob(requestMap);
  }

  public List getDisProcBySrRc(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisProcBySrRc(requestMap);
  }

  public List getDisProcByDeptList(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisProcByDeptList(requestMap);
  }

  public List getDisProcByTypeList(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisProcByTypeList(requestMap);
  }

  public List getDisProcByJobList(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisProcByJobList(requestMap);
  }

  public List getDisProcBySrRcList(HashMap requestMap)
    throws Exception
  {
    return StatsDisServiceDAO.getDisProcBySrRcList(requestMap);
  }
  
}
