/*
 * Maps each project schedule operation to a named SQL statement, passing the caller's parameter
 * map straight through to the data-access helpers inherited from EgovAbstractDAO. Reads return
 * lists or single values. Writes wrap the helper's return value in a new map under the key CNT, or
 * ONE for the project ID check, which ProjScServiceImpl then inspects to set SUCCESS and MESSAGE.
 * Each statement ID is "ProjScServiceDAO." plus the method name. Renaming a method here does not
 * change which SQL runs, but the ID string must match the SQL mapping.
 */
package egovframework.rte.dsdsm.projectSchedule.service.impl;

import egovframework.rte.dsdsm.projectSchedule.service.vo.assigs;
import egovframework.rte.dsdsm.projectSchedule.service.vo.group;
import egovframework.rte.dsdsm.projectSchedule.service.vo.project;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("ProjScServiceDAO")
public class ProjScServiceDAO extends EgovAbstractDAO {
	public List<project> projectTaskList(HashMap h){
		return list("ProjScServiceDAO.projectTaskList", h);
	}
	
	public List<group> getChargerList(HashMap h){
		return list("ProjScServiceDAO.getChargerList", h);
	}
	
	public List getUserList(HashMap h){
		return list("ProjScServiceDAO.getUserList", h);
	}
	
	public List projectChargerList(HashMap h){
		return list("ProjScServiceDAO.projectChargerList", h);
	}
	
	public List getTaskChargerList(HashMap h){
		return list("ProjScServiceDAO.getTaskChargerList", h);
	}
	
	public List<assigs> projectAssigsList(HashMap h){
		return list("ProjScServiceDAO.projectAssigsList", h);
	}
	
	public void updateTasks(HashMap h) throws Exception{
		update("ProjScServiceDAO.updateTasks", h);
	}
	
	public void updateCharger(HashMap h) throws Exception{
		update("ProjScServiceDAO.updateCharger", h);
	}
	
	/**
	 * The cast to int unboxes the Object that select returns. A query that finds no row gives null
	 * and throws NullPointerException instead of returning a value, so callers must pass keys that
	 * match a row; getAssigsId and getProjectListCount follow the same rule.
	 */
	public int getTaskid(HashMap h) throws Exception{
		return (int) select("ProjScServiceDAO.getTaskid", h);
	}
	
	public int getAssigsId(HashMap h) throws Exception{
		return (int) select("ProjScServiceDAO.getAssigsId", h);
	}
	
	/**
	 * CNT holds whatever insert returns, which for an iBATIS-style insert is the generated key
	 * when the statement defines one and null otherwise, not a row count; every insert-based
	 * method here stores it the same way.
	 */
	public Map<String,Object> regTasks(HashMap h){
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", insert("ProjScServiceDAO.regTasks", h));
		return result;
	}
	
	public Map<String,Object> regCharger(HashMap h){
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", insert("ProjScServiceDAO.regCharger", h));
		return result;
	}
	
	/**
	 * Runs through update rather than a delete helper, and the affected-row count is discarded, so
	 * the caller cannot tell whether any task matched.
	 */
	public void deleteTasks(HashMap h) throws Exception {
		update("ProjScServiceDAO.deleteTasks", h);
	}
	
	public int getProjectListCount(HashMap h) throws Exception{
		return (int) select("ProjScServiceDAO.getProjectListCount", h);
	}
	
	public List getProjectList(HashMap h) throws Exception{
		return list("ProjScServiceDAO.getProjectList", h);
	}
	
	public List getProjectUser(HashMap h) throws Exception{
		return list("ProjScServiceDAO.getProjectUser", h);
	}
	
	public List getProjectView(HashMap h) throws Exception{
		return list("ProjScServiceDAO.getProjectView", h);
	}
	
	/**
	 * The single row found for the project ID, or null when none exists, is stored under ONE;
	 * ProjScServiceImpl treats null as an available ID.
	 */
	public Map<String, Object> checkProjectid(Map<String, String> map) {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("ONE", select("ProjScServiceDAO.checkProjectid", map));	
		return result;
	}
	
	public List<HashMap> checkUpperTask(HashMap h){
		return list("ProjScServiceDAO.checkUpperTask", h);
	}
	
	public List<HashMap> checkLowerTask(HashMap h){
		return list("ProjScServiceDAO.checkLowerTask", h);
	}
	
	public Map<String,Object> regProject(HashMap h){		
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", insert("ProjScServiceDAO.regProject", h));		
		return result;
	}
	
	public Map<String,Object> saveProject(HashMap h) throws Exception{
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", update("ProjScServiceDAO.saveProject", h));
		return result;
	}
	
	/**
	 * Secondary update that ProjScServiceImpl.saveProject runs only when projectido and projectid
	 * differ; it is not part of the ProjScService interface.
	 */
	public Map<String, Object> saveProjectDt(HashMap h) throws Exception {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", update("ProjScServiceDAO.saveProjectDt", h));
		return result;
	}
	
	public Map<String, Object> delProject(HashMap h) throws Exception{
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", update("ProjScServiceDAO.delProject", h));
		return result;
	}
	
	/**
	 * Called by ProjScServiceImpl.delProject right after delProject, whatever row count that
	 * returned; CNT here is the update's affected-row count.
	 */
	public Map<String, Object> delProjectDt(HashMap h) throws Exception {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", update("ProjScServiceDAO.delProjectDt", h));
		return result;
	}

	public Map<String, Object> addChargerGroup(HashMap h) {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", insert("ProjScServiceDAO.addChargerGroup", h));
		return result;
	}
	
	public Map<String, Object> addCharger(HashMap h) {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", insert("ProjScServiceDAO.addCharger", h));
		return result;
	}
	
	public Map<String, Object> delCharger(HashMap h) throws Exception {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", update("ProjScServiceDAO.delCharger", h));
		return result;
	}
	
	public Map<String, Object> addTaskCharger(HashMap h) {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", insert("ProjScServiceDAO.addTaskCharger", h));
		return result;
	}
	
	public Map<String, Object> delTaskCharger(HashMap h) throws Exception {
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("CNT", update("ProjScServiceDAO.delTaskCharger", h));
		return result;
	}

	/**
	 * Returns null when the query finds no row, since the cast to String keeps null as is;
	 * getContainUserId behaves the same way.
	 */
	public String getProjectRegId(HashMap h) throws Exception {		
		return (String) select("ProjScServiceDAO.getProjectRegId", h);
	}

	public String getContainUserId(HashMap h) throws Exception {
		return (String) select("ProjScServiceDAO.getContainUserId", h);
	}
}
