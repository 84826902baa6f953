/*
 * Implements ProjScService by delegating every call to the injected ProjScServiceDAO, adding
 * result handling for the write operations. Read methods return the DAO's lists and values
 * unchanged. Write methods take the DAO's map, read its CNT or ONE entry and add a Boolean SUCCESS
 * and, for some operations, a user-facing MESSAGE, so callers get one map with both the raw
 * outcome and the verdict. saveProject and delProject each issue two DAO writes in sequence, but
 * only the first write's count decides SUCCESS.
 */
package egovframework.rte.dsdsm.projectSchedule.service.impl;

import egovframework.rte.dsdsm.projectSchedule.service.ProjScService;
import egovframework.rte.dsdsm.projectSchedule.service.vo.assigs;
import egovframework.rte.dsdsm.projectSchedule.service.vo.group;
import egovframework.rte.dsdsm.projectSchedule.service.vo.project;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("ProjScService")
public class ProjScServiceImpl extends EgovAbstractServiceImpl implements ProjScService {
	
	@Resource(name="ProjScServiceDAO")
	private ProjScServiceDAO ProjScServiceDAO;

	@Override
	public List<project> projectTaskList(HashMap h) throws Exception {
		return ProjScServiceDAO.projectTaskList(h);
	}

	@Override
	public List<group> getChargerList(HashMap h) throws Exception {
		return ProjScServiceDAO.getChargerList(h);
	}

	@Override
	public List getUserList(HashMap h) throws Exception {
		return ProjScServiceDAO.getUserList(h);
	}

	@Override
	public List projectChargerList(HashMap h) throws Exception {
		return ProjScServiceDAO.projectChargerList(h);
	}
	
	@Override
	public List getTaskChargerList(HashMap h) throws Exception {
		return ProjScServiceDAO.getTaskChargerList(h);
	}

	@Override
	public List<assigs> projectAssigsList(HashMap h) throws Exception{
		return ProjScServiceDAO.projectAssigsList(h);
	}

	@Override
	public void updateTasks(HashMap h) throws Exception{
		ProjScServiceDAO.updateTasks(h);
	}

	@Override
	public void updateCharger(HashMap h) throws Exception{
		ProjScServiceDAO.updateCharger(h);
	}

	@Override
	public int getTaskid(HashMap h) throws Exception{
		return ProjScServiceDAO.getTaskid(h);
	}

	@Override
	public int getAssigsId(HashMap h) throws Exception{
		return ProjScServiceDAO.getAssigsId(h);
	}
	
	@Override
	public Map<String,Object> regTasks(HashMap h) throws Exception{
		Map<String,Object> result = ProjScServiceDAO.regTasks(h);
		// CNT holds the value insert returned; SUCCESS is set true when it is null and false
		// otherwise, and regCharger and regProject use the same rule.
		String cnt = (String) result.get("CNT");
		if(cnt == null) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}			
		return result;
	}
	
	@Override
	public Map<String,Object> regCharger(HashMap h) throws Exception{
		Map<String,Object> result = ProjScServiceDAO.regCharger(h);
		String cnt = (String) result.get("CNT");
		if(cnt == null) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}			
		return result;
	}
	
	@Override
	public void deleteTasks(HashMap h) throws Exception {
		ProjScServiceDAO.deleteTasks(h);
	}

	@Override
	public int getProjectListCount(HashMap h) throws Exception {
		return ProjScServiceDAO.getProjectListCount(h);
	}

	@Override
	public List getProjectList(HashMap h) throws Exception {
		return ProjScServiceDAO.getProjectList(h);
	}

	@Override
	public List getProjectUser(HashMap h) throws Exception {
		return ProjScServiceDAO.getProjectUser(h);
	}


	@Override
	public List getProjectView(HashMap h) throws Exception {
		return ProjScServiceDAO.getProjectView(h);
	}

	@Override
	public Map<String, Object> checkProjectid(Map<String, String> map) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.checkProjectid(map);
		
		// ONE is the row found for the requested project ID; null means no project uses it yet, so
		// the ID is reported as available, otherwise as a duplicate.
		Map<String, Object> one = (Map<String, Object>) result.get("ONE");
		
		if(one == null) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "프로젝트ID를 사용할 수 있습니다.");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "프로젝트ID가 중복되었습니다.<br>다른 ID를 입력해주세요.");
		}			
		
		return result;
	}

	@Override
	public List<HashMap> checkUpperTask(HashMap h) throws Exception {
		return ProjScServiceDAO.checkUpperTask(h);
	}
	
	@Override
	public List<HashMap> checkLowerTask(HashMap h) throws Exception {
		return ProjScServiceDAO.checkLowerTask(h);
	}
	
	@Override
	public Map<String,Object> regProject(HashMap h) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.regProject(h);
		String cnt = (String) result.get("CNT");
		if(cnt == null) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}			
		return result;
	}
	
	@Override
	public Map<String, Object> addChargerGroup(HashMap h) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.addChargerGroup(h);
		// Here the rule is the reverse of regTasks: a non-null CNT counts as success, both here
		// and in addCharger, each with its own registration message.
		String cnt = (String) result.get("CNT");
		if(cnt != null) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "담당자 그룹 등록이 완료되었습니다.");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "담당자 그룹 등록이 실패하였습니다.<br>잠시 후 다시 시도해주세요.");
		}			
		return result;		
	}

	@Override
	public Map<String,Object> addCharger(HashMap h) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.addCharger(h);
		String cnt = (String) result.get("CNT");
		if(cnt != null) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "담당자 등록이 완료되었습니다.");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "담당자 등록이 실패하였습니다.<br>잠시 후 다시 시도해주세요.");
		}	
		return result;
	}

	@Override
	public Map<String,Object> saveProject(HashMap h) throws Exception {		
		Map<String,Object> result = ProjScServiceDAO.saveProject(h);
		// h must hold both projectido and projectid, and a missing projectido throws
		// NullPointerException. When the two values differ, saveProjectDt runs as a second update
		// whose count is not checked.
		if(!h.get("projectido").equals(h.get("projectid"))) {
			ProjScServiceDAO.saveProjectDt(h);			
		}
			
		// CNT is the row count from saveProject's update only, so a count of 1 gives SUCCESS true
		// and 0 gives false.
		Integer cnt = (Integer) result.get("CNT");
		if(cnt > 0) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "프로젝트 수정이 완료되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "프로젝트 수정에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}		
		
		return result;
	}

	@Override
	public Map<String,Object> delProject(HashMap h) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.delProject(h);
		// The count is read before delProjectDt runs. delProjectDt runs whether or not delProject
		// matched any row, so a count of 0 still triggers the second update but reports failure.
		Integer cnt = (Integer) result.get("CNT");
		ProjScServiceDAO.delProjectDt(h);
		
		if(cnt > 0) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "프로젝트 삭제가 완료되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "프로젝트 삭제에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}		
		
		return result;
	}

	@Override
	public Map<String, Object> delCharger(HashMap h) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.delCharger(h);
		Integer cnt = (Integer) result.get("CNT");

		// Any positive affected-row count counts as success; delTaskCharger uses the same test but
		// sets only SUCCESS, without a message.
		if(cnt > 0) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "삭제가 완료되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "삭제에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}		
		
		return result;
	}

	@Override
	public Map<String, Object> addTaskCharger(HashMap h) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.addTaskCharger(h);
		// CNT comes from insert, so the cast to int unboxes the returned key; SUCCESS is true only
		// when that key is positive.
		int cnt = (int) result.get("CNT");
		
		if(cnt > 0) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}
		return result;
	}

	@Override
	public Map<String, Object> delTaskCharger(HashMap h) throws Exception {
		Map<String,Object> result = ProjScServiceDAO.delTaskCharger(h);
		Integer cnt = (Integer) result.get("CNT");

		if(cnt > 0) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}		
		
		return result;
	}

	@Override
	public String getProjectRegId(HashMap h) throws Exception {
		// Passes through the DAO's String, which is null when no row matches.
		return ProjScServiceDAO.getProjectRegId(h);
	}

	@Override
	public String getContainUserId(HashMap h) throws Exception {
		return ProjScServiceDAO.getContainUserId(h);
	}

}
