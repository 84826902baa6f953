package egovframework.rte.dsdsm.taskOrder.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each map key must match a parameter name in the mapped SQL statements, since the maps are passed
 * through as given. Write methods reply with a map whose SUCCESS entry tells the caller the
 * outcome.
 */
public interface taskOrderService {
	/* 사업 */
	int getBusinessListCount(HashMap h) throws Exception;	// 사업 조회
	List getBusinessList(HashMap h) throws Exception; // 사업 조회
	Map<String, Object> checkBusinessid(Map<String, String> map) throws Exception; //사업ID 중복 체크
	Map<String, Object> regBusiness(HashMap h) throws Exception; //사업 등록
	List getBusinessView(HashMap h) throws Exception; // 사업 상세보기 조회
	Map<String, Object> editBusiness(HashMap h) throws Exception; //사업 수정
	Map<String, Object> delBusiness(HashMap h) throws Exception; //사업 삭제
	/**
	 * The map must contain taskSno, because its length decides which detail query runs.
	 */
	List getBusinessTaskView(HashMap h) throws Exception; // 작업지시 상세보기 조회
	
	/* 과제 */
	int getPopupListCount(HashMap h) throws Exception;	// 사업 조회(과제에 사용하는)
	List getPopupList(HashMap h) throws Exception; // 사업 조회(과제에 사용하는)
	int getTaskListCount(HashMap h) throws Exception;	// 과제 조회
	List getTaskList(HashMap h) throws Exception; // 과제 조회
	Map<String, Object> regTask(HashMap h) throws Exception; // 과제 등록
	Map<String, Object> taskUpdate(HashMap h) throws Exception; //과제 수정
	Map<String, Object> taskDelete(HashMap h) throws Exception; //과제 삭제
	
	/* 주요 진행사항 */
	int getPtListCount(HashMap h) throws Exception; // 사업 조회(주요 진행사항에서 사용하는)
	List getPtList(HashMap h) throws Exception; // 사업 조회(주요 진행사항에서 사용하는)
	Map<String, Object> taskSituationDelete(HashMap h) throws Exception; //주요 진행사항 삭제
	Map<String, Object> taskSituation(HashMap h) throws Exception; //주요 진행사항 등록
	List getProjectTaskView(HashMap h) throws Exception; //주요 진행사항 조회
	
	/* 산출물 */
	List getScmList(HashMap h) throws Exception; //산출물 조회
	List getSanchurmulView(HashMap h) throws Exception; //산출물 상세조회
	Map<String, Object> taskSituationScmDelete(HashMap h) throws Exception; //산출물 삭제
	Map<String, Object> taskSituationScm(HashMap h) throws Exception; //산출물 등록
	
	/*작업지시 팝업*/
	int getTskOdrListPopCnt(HashMap h) throws Exception;
	/**
	 * Uses the same statements as the task list, so both take the same filter parameters.
	 */
	List getTskOdrListPop(HashMap h) throws Exception;
	
}
