package egovframework.rte.dsdsm.taskOrder.service.impl;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.sql.Clob;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("taskOrderDAO")
public class taskOrderDAO extends EgovAbstractDAO
{
	/**
	 * This is read once when the class loads. If the property is unset, postgres is assumed and no
	 * Clob conversion happens anywhere in this class.
	 */
	private static String databaseType = StrUtil.NVL(EgovProperties.getProperty("Globals.DatabaseType"), "postgres");
	
/* =========================================================================================================================================================================================================== */
	
//	c_business 사업 정보

	/************************************
	 * < UNIT: List.java >
	 * 사업 조회
	 * @param    HashMap
	 * @return   list
	 ******************************/
	public int getBusinessListCount(HashMap h) throws Exception {
		return (Integer)select("taskOrderDAO.getBusinessListCnt", h);
	}
	public List getBusinessList(HashMap h) throws Exception {
		List list = list("taskOrderDAO.getBusinessList", h);
		// On Oracle the bnsBeego column comes back as a java.sql.Clob. It is replaced in place by
		// its text so callers get a String, as on other databases. The same list object is
		// returned either way.
		if("oracle".equals(databaseType)) {
			for(int i = 0; i < list.size(); i++) {
				EgovMap dataMap = (EgovMap) list.get(i);
				Clob data = (Clob) dataMap.get("bnsBeego");
				String clobStr= StrUtil.clobToString(data);
				dataMap.put("bnsBeego", clobStr);
			}
			return list;
		}
		return list;
	}

	
	/************************************
	 * < UNIT: List.java >
	 * 사업ID 중복 체크
	 * @param    HashMap
	 * @return   hashmap
	 ******************************/
	public int businessCheckCount(HashMap h) {
		// Counts the rows matching businessSno. The service calls this right after registration to
		// confirm the row was really stored.
		return (Integer) select("taskOrderDAO.getBusinessCheckCount",  h);
	}
	
	public Map<String, Object> checkBusinessid(Map<String, String> map) {
		Map<String, Object> result = new HashMap();

		// ONE holds the matching row, or null when no business has that ID. The service reads null
		// as the ID being free.
		result.put("ONE", select("taskOrderDAO.checkBusinessid", map));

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
	public Map<String, Object> regBusiness(HashMap h) {
		Map<String, Object> result = new HashMap();

		// CNT holds whatever the insert statement returns. The service takes it as the new
		// businessSno and casts it to String, so the mapped statement must hand back the generated
		// key as a String.
		result.put("CNT", insert("taskOrderDAO.regBusiness", h));

		return result;
	}
	
	/************************************
	 * < UNIT: View.java >
	 * 사업 상세보기 조회
	 * @param    bnsSno
	 * @return   list
	 ******************************/
	public List getBusinessView(HashMap h) throws Exception {
		List list = list("taskOrderDAO.getBusinessView", h);
		if("oracle".equals(databaseType)) {
			for(int i = 0; i < list.size(); i++) {
				EgovMap dataMap = (EgovMap) list.get(i);
				System.out.println("dataMap : "+dataMap.toString());
				Clob data = (Clob) dataMap.get("businessbeego");
				String clobStr= StrUtil.clobToString(data);
				dataMap.put("businessbeego", clobStr);
			}
			return list;
		}
		return list;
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
	public Map<String, Object> editBusiness(HashMap h) {
		Map<String, Object> result = new HashMap();

		// CNT carries the raw return value of the statement, and the service sets SUCCESS from
		// whether it is null.
		result.put("CNT", insert("taskOrderDAO.editBusiness", h));

		return result;
	}
	
	/************************************
	 * < UNIT: Delete.java >
	 * 사업 삭제
	 * @param    bnsSno
	 * @param    isUse (N으로 업데이트 처리)
	 * @return   HashMap
	 ******************************/
	public Map<String, Object> delBusiness(HashMap h) {
		Map<String, Object> result = new HashMap();

		result.put("CNT", insert("taskOrderDAO.delBusiness", h));

		return result;
	}
	
/* =========================================================================================================================================================================================================== */
	
//	c_task 과제 정보
	
	/************************************ 
	 * < UNIT: List.java >
	 * 과제  조회
	 * @param    HashMap
	 * @return   list
	 ******************************/
	public int getTaskListCount(HashMap h) throws Exception {
		// This count statement is shared with getTskOdrListPopCnt, so both lists use one filter.
		return (Integer)select("taskOrderDAO.getBusinessTaskListCount", h);
	}	

	public List getTaskList(HashMap h) throws Exception {
		List list = list("taskOrderDAO.getBusinessTaskList", h);
		if("oracle".equals(databaseType)) {
			for(int i = 0; i < list.size(); i++) {
				EgovMap dataMap = (EgovMap) list.get(i);
				Clob data = (Clob) dataMap.get("businessbeego");
				String clobStr= StrUtil.clobToString(data);
				dataMap.put("businessbeego", clobStr);
			}
			return list;
		}
		return list;
	}
	
	/************************************
	 * < UNIT: Task View >
	 * 과제 상세보기(팝업)
	 * @param    
	 * @return   list
	 ******************************/
	
	public List getBusinessTaskView(HashMap h) throws Exception {
		// This is the form-style detail for task IDs shorter than 32 characters. No Clob
		// conversion is applied to its rows.
		return list("taskOrderDAO.getBusinessTaskView", h);
	}
	
	public List getBusinessTaskView2(HashMap h) throws Exception {
		List list = list("taskOrderDAO.getBusinessTaskView2", h);
		// Two Clob columns are converted per row. Any further Clob column added to this query
		// needs the same step, or it reaches callers as a Clob on Oracle.
		if("oracle".equals(databaseType)) {
			for(int i = 0; i < list.size(); i++) {
				EgovMap dataMap = (EgovMap) list.get(i);
				Clob reqDetailsDescription = (Clob) dataMap.get("reqDetailsDescription");
				String clobDescriptionStr= StrUtil.clobToString(reqDetailsDescription);
				dataMap.put("reqDetailsDescription", clobDescriptionStr);
				Clob reqAcceptable = (Clob) dataMap.get("reqAcceptable");
				String clobAcceptableStr= StrUtil.clobToString(reqAcceptable);
				dataMap.put("reqAcceptable", clobAcceptableStr);
				
			}
			return list;
		}
		return list;
	}
	
	/************************************
	 * < UNIT: task Write2.java >
	 * 사업 조회(과제에 사용하는)
	 * @param    HashMap
	 * @return   list
	 ******************************/
	
	public int getPopupListCount(HashMap h) throws Exception {
		// Uses the same statements as getBusinessListCount and getBusinessList, so the popup shows
		// the same rows and takes the same filter parameters as the business list.
		return (Integer)select("taskOrderDAO.getBusinessListCnt", h);
	}
	public List getPopupList(HashMap h) throws Exception {
		List list = list("taskOrderDAO.getBusinessList", h);
		if("oracle".equals(databaseType)) {
			for(int i = 0; i < list.size(); i++) {
				EgovMap dataMap = (EgovMap) list.get(i);
				Clob data = (Clob) dataMap.get("bnsBeego");
				String clobStr= StrUtil.clobToString(data);
				dataMap.put("bnsBeego", clobStr);
			}
			return list;
		}
		return list;
	}
	
	/************************************
	 * < UNIT: Task Write3.java >
	 * 과제 등록->cordova에서 사용
	 * @param    bnsSno, id
	 * @param    author, contractId, status, taskVerificationdate, taskVerificationplace, taskName, dtilTaskBudget, dtilTaskSpace,
	 * 			 taskSdate, taskEdate, taskBizNum, taskInfrastructure, taskBlankBl, taskRegisNum, taskRotation, taskManPower,
	 * 			 taskCost, taskInfo
	 * @return   
	 ******************************/
	
	public Map<String, Object> regTask(HashMap h) {
		Map<String, Object> result = new HashMap();

		// The value returned by the insert is stored as taskSno. The service casts it to String
		// and looks the row up again to confirm it exists.
		result.put("taskSno", insert("taskOrderDAO.regTask", h));

		return result;
	}
	
	/************************************
	 * 과제 등록 여부 체크
	 * @param    taskSno
	 * @return   건수
	 ******************************/
	public int taskCheckCount(HashMap h) {
		// Counts the rows matching taskSno. It is used right after regTask to confirm the insert.
		return (Integer) select("taskOrderDAO.getTaskCheckCount",  h);
	}
	
	/************************************
	 * < UNIT: TASK_UPDATE.cordova  >
	 * 과제 수정
	 * @param    
	 * @return   
	 ******************************/
	public Map<String, Object> taskUpdate(HashMap h) {
		Map<String, Object> result = new HashMap();

		result.put("CNT", insert("taskOrderDAO.taskUpdate", h));

		return result;
	}
	
	/************************************
	 * < UNIT: Delete.java >
	 * 과제 삭제->cordova에서 사용
	 * @param    bnsSno, taskSno
	 * @param    isUse (N으로 업데이트 처리)
	 * @return   HashMap
	 ******************************/
	public Map<String, Object> taskDelete(HashMap h) {
		Map<String, Object> result = new HashMap();

		result.put("CNT", insert("taskOrderDAO.taskDelete", h));

		return result;
	}
	
/* =========================================================================================================================================================================================================== */
	
//	c_task_situaction 주요 진행사항 정보
	
	/************************************ 
	 * < UNIT: Task View2 >
	 * 주요 진행사항 팝업 리스트.java
	 * @param    
	 * @return   list
	 ******************************/
	public int getPtListCount(HashMap h) throws Exception {
		// counts the project tasks that getPopupProejectTask pages through, with its filter
		return (Integer)select("taskOrderDAO.getPopupProejectTaskCnt", h);
	}
	public List getPtList(HashMap h) throws Exception {
		return list("taskOrderDAO.getPopupProejectTask", h);
	}

	/************************************
	 * < UNIT: task_situation.cordova >
	 * 주요진행사항 목록 DELETE
	 * @param    
	 * @return   
	 ******************************/
	
	public Map<String, Object> taskSituationDelete(HashMap h) {
		Map<String, Object> result = new HashMap();

		result.put("CNT", insert("taskOrderDAO.taskProgressdelete", h));

		return result;
	}
	
	/************************************
	 * < UNIT: task_situation.cordova >
	 * 주요진행사항 insert
	 * @param    
	 * @return   
	 ******************************/
	public Map<String, Object> taskSituation(HashMap h) {
		Map<String, Object> result = new HashMap();

		result.put("CNT", insert("taskOrderDAO.taskSituation", h));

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
			
	public List getProjectTaskView(HashMap h) throws Exception {
		// Rows are returned as the statement yields them, with no Clob conversion on any database.
		return list("taskOrderDAO.getProjectTaskList", h);
	}
		
	/************************************ 
	 * < UNIT: Task View6 >
	 * 산출물 리스트.java
	 * @param    
	 * @return   list
	 ******************************/
	public List getScmList(HashMap h) throws Exception {
		return list("taskOrderDAO.getSabchulmoolList", h);
	}
	
	/************************************ 
	 * < UNIT: Task View7 >
	 * 산출물 상세보기
	 * @param    
	 * @return   list
	 ******************************/
	public List getSanchurmulView(HashMap h) throws Exception {
		return list("taskOrderDAO.taskSanchurmulList", h);
	}
	
	/************************************
	 * < UNIT: sanchurmul.cordova >
	 * 산출물삭제
	 * @param    bnsSno, taskSno, id
	 * @param    author, name, purl, id
	 * @return   HashMap
	 ******************************/
	public Map<String, Object> taskSituationScmDelete(HashMap h) {
		Map<String, Object> result = new HashMap();

		result.put("CNT", insert("taskOrderDAO.taskSanchurmulDelete", h));

		return result;
	}
	
	/************************************
	 * < UNIT: sanchurmul.cordova >
	 * 산출물 등록
	 * @param    bnsSno, taskSno, id
	 * @param    author, name, purl, id
	 * @return   HashMap
	 ******************************/
	
	public Map<String, Object> taskSituationScm(HashMap h) {
		Map<String, Object> result = new HashMap();

		result.put("CNT", insert("taskOrderDAO.taskSanchurmul", h));

		return result;
	}
	
	/************************************
	 * < UNIT: taskOrder.cordova >
	 * 작업지시 팝업
	 * @param    
	 * @return   
	 ******************************/
	public int getTskOdrListPopCnt(HashMap h) throws Exception {
		return (Integer)select("taskOrderDAO.getBusinessTaskListCount", h);
	}
	/**
	 * Shares both statements with getTaskListCount and getTaskList, and the rows get the same
	 * Oracle Clob conversion as in getTaskList.
	 */
	public List getTskOdrListPop(HashMap h) throws Exception {
		return getTaskList(h);
	}
}
