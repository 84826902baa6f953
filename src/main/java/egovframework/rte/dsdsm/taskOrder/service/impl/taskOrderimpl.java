package egovframework.rte.dsdsm.taskOrder.service.impl;

import egovframework.rte.dsdsm.taskOrder.service.taskOrderService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Each method delegates to taskOrderDAO. Write methods add a SUCCESS entry to the reply map so
 * callers can branch on it.
 */
@Service("taskOrderService")
public class taskOrderimpl extends EgovAbstractServiceImpl implements taskOrderService
{

	@Resource(name = "taskOrderDAO")
    private taskOrderDAO taskOrderDAO;
	
	private Logger log = LogManager.getLogger();
/* =========================================================================================================================================================================================================== */
	
//	c_business 사업 정보
	
	/************************************ 
	 * < UNIT: List.java >
	 * 사업 조회
	 * @param    HashMap
	 * @return   list
	 ******************************/
	@Override
	public int getBusinessListCount(HashMap h) throws Exception{
		return taskOrderDAO.getBusinessListCount(h);
	}	
	@Override
	public List getBusinessList(HashMap h) throws Exception{
		return taskOrderDAO.getBusinessList(h);
	}
	
	/************************************
	 * < UNIT: Write.java >
	 * 사업ID 중복 체크
	 * @param    HashMap
	 * @return   hashmap
	 ******************************/
	@Override
	public Map<String, Object> checkBusinessid (Map<String, String> map) throws Exception {
		
		// The DAO result map is reused as the reply, so ONE stays in it next to SUCCESS and
		// MESSAGE.
		Map<String, Object> result = taskOrderDAO.checkBusinessid(map);
		
		Map<String, Object> one = (Map<String, Object>) result.get("ONE");
		
		// No matching row means the ID can be used. The duplicate MESSAGE contains an HTML br tag.
		if(one == null) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "사업ID를 사용할 수 있습니다.");
		} else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "사업ID가 중복되었습니다.<br>다른 ID를 입력해주세요.");
		}		
		return result;						
		
	}
	
	/************************************
	 * < UNIT: Write.java >
	 * 사업 등록
	 * @param    bnsSno, bnsSnoName, bnsBeego, bnsManager, bnsSdate, bnsEdate, bnsStatus, autoComplete, bnsDeptName, userid, userName, bnsErrReqDate,
	 * 			 bnsErrApprDate, bnsUpDate, bnsBizNum, bnsRegisNum, bnsCost, bnsTaskNum, bnsCntrDate, bnsChrgDate, bnsChrgAmt, prfrtBudget, dtilErrBudget,
	 * 			 dtilBnsSpace, rcgWorker,bnsSbcNum, semiMngr, subcMngr, subcBeego, subcTaskProgress, bnsFinishDay, bnsWorkTime, bnsJunge, bnsSanchul, rmrks
	 * 
	 * @return   HashMap
	 ******************************/
	@Override
	public Map<String, Object> regBusiness(HashMap h) throws Exception{
		
		Map<String, Object> bnsSnoInfo = taskOrderDAO.regBusiness(h);
		
		Map<String, Object> result = new HashMap();
		// The insert result stored under CNT is used as the new businessSno. If that value is not
		// a String, this cast throws ClassCastException.
		String businessSno = (String) bnsSnoInfo.get("CNT");
		log.debug(bnsSnoInfo);
		HashMap<String, String> h2 = new HashMap<String, String>();
		
		h2.put ("businessSno", businessSno);
			// Re-reads the row by businessSno. Only when a row is found does the reply carry
			// SUCCESS true together with businessSno. Otherwise it holds SUCCESS false alone.
			int cnt = taskOrderDAO.businessCheckCount(h2);
		if (cnt > 0) {
			result.put("SUCCESS", true);
			result.put("businessSno", businessSno);
		} else {
			result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: View.java >
	 * 사업 상세보기 조회
	 * @param    bnsSno
	 * @return   list
	 ******************************/
	@Override
	public List getBusinessView(HashMap h) throws Exception{
		return taskOrderDAO.getBusinessView(h);
	}
	
	/************************************
	 * < UNIT: Edit.java >
	 * 사업 수정
	 * @param    bnsSno, bnsSnoName, bnsBeego, bnsManager, bnsSdate, bnsEdate, bnsStatus, completeYn, bnsDeptName,
	 * 			 userid, userName, bnsErrReqDate,bnsErrApprDate, bnsUpDate, bnsBizNum, bnsRegisNum, bnsCost, bnsTaskNum,
	 * 			 bnsCntrDate, bnsChrgDate, bnsChrgAmt, prfrtBudget, dtilErrBudget,
	 * 			 dtilBnsSpace, rcgWorker,bnsSbcNum, semiMngr, subcMngr, subcBeego, subcTaskProgress, bnsFinishDay, bnsWorkTime, bnsJunge, bnsSanchul, rmrks
	 * 
	 * @return   HashMap
	 ******************************/

	@Override
	public Map<String, Object> editBusiness(HashMap h) throws Exception{
		
		Map<String, Object> result = taskOrderDAO.editBusiness(h);
				
		// SUCCESS is true when the statement left null under CNT and false for any non-null value.
		// The same rule is repeated in the other update, delete and insert methods below.
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: Delete.java >
	 * 사업 삭제
	 * @param    bnsSno
	 * @param    isUse (N으로 업데이트 처리)
	 * @return   HashMap
	 ******************************/
	@Override
	public Map<String, Object> delBusiness(HashMap h) throws Exception{

		Map<String, Object> result = taskOrderDAO.delBusiness(h);
				
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: Task View3 >
	 * 과제 상세보기(팝업)
	 * @param    bnsSno, taskSno
	 * @param    author, contractId, status, taskVerificationdate, taskVerificationplace, taskName, taskJungreq, dtilTaskBudget, dtilTaskSpace,
	 * 			 taskSdate, taskEdate, taskBizNum, taskInfrastructure, taskBlankbl, taskManpower, taskCost, taskInfo
	 * 
	 * @return   list
	 ******************************/

	@Override
	public List getBusinessTaskView(HashMap h) throws Exception{
		List rtnList = null;
		// taskSno must be present. A null here throws NullPointerException before any query runs.
		String taskSno = (String)h.get("taskSno");
		// IDs shorter than 32 characters use the form query, and those of 32 or more use the table
		// query. For example, a 10-character ID goes to getBusinessTaskView, while a 32-character
		// one goes to getBusinessTaskView2, whose Clob columns are converted on Oracle.
		if (taskSno.length()<32) {
			rtnList = taskOrderDAO.getBusinessTaskView(h);		//양식
		} else {
			rtnList = taskOrderDAO.getBusinessTaskView2(h);		//테이블
		}
		return rtnList;
	}
	/************************************
	 * < UNIT: Task Write6 >
	 * 사업 조회(과제에 사용하는)
	 * @param    HashMap
	 * @return   
	 ******************************/
	@Override
	public int getPopupListCount(HashMap h) throws Exception{
		// Backed by the same business list statements as getBusinessListCount, so the task popup
		// shows the business list rows.
		return taskOrderDAO.getPopupListCount(h);
	}	
	@Override
	public List getPopupList(HashMap h) throws Exception{
		return taskOrderDAO.getPopupList(h);
	}

/* =========================================================================================================================================================================================================== */
	
//	c_task 과제 정보
	
	/************************************
	 * < UNIT: List.java >
	 * 과제  조회
	 * @param    HashMap
	 * @return   list
	 ******************************/
	@Override
	public int getTaskListCount(HashMap h) throws Exception{
		return taskOrderDAO.getTaskListCount(h);
	}
	@Override
	public List getTaskList(HashMap h) throws Exception{
		return taskOrderDAO.getTaskList(h);
	}

	/************************************
	 * < UNIT: Task Write2.cordova >
	 * 과제 등록
	 * @param    HashMap
	 * @return   HashMap
	 ******************************/
	@Override
	public Map<String, Object> regTask(HashMap h) throws Exception{
		
		Map<String, Object> taskSnoInfo = taskOrderDAO.regTask(h);
		
		Map<String, Object> result = new HashMap();
		// The insert result is read back as the new taskSno. It must be a String, or this cast
		// throws ClassCastException.
		String taskSno = (String) taskSnoInfo.get("taskSno");
		log.debug(taskSno);
		HashMap<String, String> h2 = new HashMap<String, String>();
		
		h2.put ("taskSno", taskSno);
			// Only a row found by that taskSno makes SUCCESS true and puts taskSno in the reply.
			// Otherwise the reply holds SUCCESS false alone.
			int cnt = taskOrderDAO.taskCheckCount(h2);
		if (cnt > 0) {
			result.put("SUCCESS", true);
			result.put("taskSno", taskSno);
		} else {
			result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: Task Write.java >
	 * 과제 수정->cordova에서 사용
	 * @param    bnsSno, id
	 * @param    author, contractId, status, taskVerificationdate, taskVerificationplace, taskName, dtilTaskBudget, dtilTaskSpace,
	 * 			 taskSdate, taskEdate, taskBizNum, taskInfrastructure, taskBlankBl, taskRegisNum, taskRotation, taskManPower,
	 * 			 taskCost, taskInfo
	 * @return   
	 ******************************/
	@Override
	public Map<String, Object> taskUpdate(HashMap h) throws Exception{
		
		Map<String, Object> result = taskOrderDAO.taskUpdate(h);
				
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: Delete.java >
	 * 과제 삭제->cordova에서 사용
	 * @param    bnsSno, taskSno
	 * @param    isUse (N으로 업데이트 처리)
	 * @return   HashMap
	 ******************************/
	@Override
	public Map<String, Object> taskDelete(HashMap h) throws Exception{
		
		Map<String, Object> result = taskOrderDAO.taskDelete(h);
				
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	
/* =========================================================================================================================================================================================================== */
	
//	c_task_situacton 주요 진행사항 정보
	
	/************************************ 
	 * < UNIT: Task View4 >
	 * 주요 진행사항 팝업 리스트.java
	 * @param    
	 * @return   list
	 ******************************/
	@Override
	public int getPtListCount(HashMap h) throws Exception{
		// The total counts the same project tasks, with the same filter, as getPtList.
		return taskOrderDAO.getPtListCount(h);
	}
	@Override
	public List getPtList(HashMap h) throws Exception{
		return taskOrderDAO.getPtList(h);
	}
	
	/************************************
	 * < UNIT: task_situation.cordova >
	 * 주요진행사항 목록 DELETE
	 * @param    
	 * @return   
	 ******************************/
	@Override
	public Map<String, Object> taskSituationDelete(HashMap h) throws Exception{

		Map<String, Object> result = taskOrderDAO.taskSituationDelete(h);
				
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: task_situation.cordova >
	 * 주요진행사항 insert
	 * @param    
	 * @return   
	 ******************************/
	@Override
	public Map<String, Object> taskSituation(HashMap h) throws Exception{

		Map<String, Object> result = taskOrderDAO.taskSituation(h);
				
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: Project Task View5 >
	 * 주요 진행사항 상세보기
	 * @param    bnsSno, taskSno, id
	 * @param    businessname, author, contractId, status, taskVerificationdate, taskVerificationplace, taskName, taskSdate,
	 * 			 taskEdate, taskBlankbl, taskManpower, taskCost, taskRegisnum, taskSituationCont, menuId, jobgubun, 
	 * 			 jobgubunCd, businessSno
	 * @return   
	 ******************************/
	@Override
	public List getProjectTaskView(HashMap h) throws Exception{
		List rtnList = null;
			// All filtering is left to the mapped statement, which receives the whole map.
			rtnList = taskOrderDAO.getProjectTaskView(h);
		return rtnList;
	}
	
	/************************************ 
	 * < UNIT: Task View6 >
	 * 산출물 리스트.java
	 * @param    
	 * @return   list
	 ******************************/
	@Override
	public List getScmList(HashMap h) throws Exception{
		return taskOrderDAO.getScmList(h);
	}
	
	/************************************ 
	 * < UNIT: Task View7 >
	 * 산출물 상세보기
	 * @param    
	 * @return   list
	 ******************************/
	@Override
	public List getSanchurmulView(HashMap h) throws Exception{
		List rtnList = null;
		rtnList = taskOrderDAO.getSanchurmulView(h);
		return rtnList;
	}
	
	/************************************
	 * < UNIT: sanchurmul.cordova >
	 * 산출물삭제
	 * @param    bnsSno, taskSno, id
	 * @param    author, name, purl, id
	 * @return   HashMap
	 ******************************/
	@Override
	public Map<String, Object> taskSituationScmDelete(HashMap h) throws Exception{

		Map<String, Object> result = taskOrderDAO.taskSituationScmDelete(h);
				
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: sanchurmul.cordova >
	 * 산출물 등록
	 * @param    bnsSno, taskSno, id
	 * @param    author, name, purl, id
	 * @return   HashMap
	 ******************************/
	@Override
	public Map<String, Object> taskSituationScm(HashMap h) throws Exception{

		Map<String, Object> result = taskOrderDAO.taskSituationScm(h);
				
		String cnt = (String) result.get("CNT");
		if (cnt == null) {
					result.put("SUCCESS", true);
		} else {
					result.put("SUCCESS", false);
		}
		return result;
	}
	
	/************************************
	 * < UNIT: taskOrder.cordova >
	 * 작업지시 팝업
	 * @param    
	 * @return   
	 ******************************/
	@Override
	public int getTskOdrListPopCnt(HashMap h) throws Exception{
		return taskOrderDAO.getTskOdrListPopCnt(h);
	}
	@Override
	public List getTskOdrListPop(HashMap h) throws Exception{
		// Same rows as getTaskList, businessbeego converted from a Clob on Oracle as there.
		return taskOrderDAO.getTskOdrListPop(h);
	}
}
