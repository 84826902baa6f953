/*
 * Declares the service operations for project schedule data: listing and counting projects, their
 * tasks, chargers, users and assignments, and registering, updating or deleting them. Every
 * parameter is a raw HashMap of query values, except checkProjectid, which takes a String map. The
 * map-returning write operations hand back a result map that the implementation fills with keys
 * such as CNT, SUCCESS and MESSAGE. ProjScServiceImpl implements it by forwarding each call to
 * ProjScServiceDAO.
 */
package egovframework.rte.dsdsm.projectSchedule.service;

import egovframework.rte.dsdsm.projectSchedule.service.vo.assigs;
import egovframework.rte.dsdsm.projectSchedule.service.vo.group;
import egovframework.rte.dsdsm.projectSchedule.service.vo.project;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ProjScService {
	public List<project> projectTaskList(HashMap h) throws Exception ;
	public List<group> getChargerList(HashMap h) throws Exception ;
	public List getTaskChargerList(HashMap h) throws Exception ;
	public List getUserList(HashMap h) throws Exception ;
	public List projectChargerList(HashMap h) throws Exception ;
	public List<assigs> projectAssigsList(HashMap h) throws Exception ;
	public void updateTasks(HashMap h) throws Exception;
	public void updateCharger(HashMap h) throws Exception;
	public int getTaskid(HashMap h) throws Exception;
	public int getAssigsId(HashMap h) throws Exception;
	public Map<String,Object> regTasks(HashMap h) throws Exception;
	public Map<String,Object> regCharger(HashMap h) throws Exception;
	public void deleteTasks(HashMap h) throws Exception;
	public int getProjectListCount(HashMap h) throws Exception ;
	public List getProjectList(HashMap h) throws Exception ;
	public List getProjectUser(HashMap h) throws Exception ;
	public List getProjectView(HashMap h) throws Exception ;
	/**
	 * Takes a Map<String,String> rather than a HashMap; the result's SUCCESS flag is true when no
	 * existing row matched the given project ID.
	 */
	public Map<String, Object> checkProjectid(Map<String, String> map) throws Exception;
	public List<HashMap> checkUpperTask(HashMap h) throws Exception;
	public List<HashMap> checkLowerTask(HashMap h) throws Exception;
	public Map<String,Object> regProject(HashMap h) throws Exception;
	public Map<String,Object> saveProject(HashMap h) throws Exception;
	public Map<String,Object> delProject(HashMap h) throws Exception;
	public Map<String, Object> addChargerGroup(HashMap h) throws Exception;
	public Map<String, Object> addCharger(HashMap h) throws Exception;
	public Map<String, Object> delCharger(HashMap h) throws Exception;
	public Map<String, Object> addTaskCharger(HashMap h) throws Exception;
	public Map<String, Object> delTaskCharger(HashMap h) throws Exception;
	public String getProjectRegId(HashMap h) throws Exception ;
	public String getContainUserId(HashMap h) throws Exception ;

}
