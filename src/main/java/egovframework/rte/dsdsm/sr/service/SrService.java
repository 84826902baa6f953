package egovframework.rte.dsdsm.sr.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service operations for service requests (SR). Parameters and results are raw maps whose keys are
 * read by the mapped SQL statements, not checked by these signatures.
 */
@SuppressWarnings({ "rawtypes", "unused" })
public interface SrService {
	//CREATE : SR 시퀀스 정보 조회
	 int getSrno(HashMap h) throws Exception;

	 //CREATE : SR CODE 정보 조회
	 String getRole(HashMap h) throws Exception;

	 String getRelText(HashMap h) throws Exception;

	 int getSrseq(HashMap h) throws Exception;

	 int getSrJobseq(Map<String, String> h) throws Exception;

	 String getReceiptYn(HashMap h) throws Exception;
	
	//CREATE : SR 등록
	 Map<String, Object>  regSrmain(HashMap h) throws Exception;
	 // The returned maps carry CNT from the data layer plus a SUCCESS flag added by the
	 // implementation.
	 Map<String, Object>  regHistory(HashMap h) throws Exception;
	 Map<String, Object>  regJobHistory(Map<String, String> h) throws Exception;
	 

	//READ : SR 리스트
	 List getList(HashMap h) throws Exception;

	//READ : SR 상세보기
	 List getView(HashMap h) throws Exception;
	
	 List getFileUploadList(HashMap h) throws Exception;


	//READ : SR 상태값
	 List getStatus(HashMap h) throws Exception;
	
	//READ : SR UPDATE
	 Map<String, Object> updateAccept(HashMap h) throws Exception;

	 // Update calls that return int give the affected row count.
	 int updateLaststa(HashMap h) throws Exception;

	 int updateSrReturnYn(HashMap h) throws Exception;

	 //소관부서 업데이트
	 int updateSrDeptId(HashMap h) throws Exception;

	//READ : SR 전체카운트
	 int getListCount(HashMap h) throws Exception;

	//READ : SR 상태값(최종화면)
	 List getLaststa(HashMap h) throws Exception;
	
	//READ : SR 상태값(최종화면)
	 List getHistorysta(HashMap h) throws Exception;

	//CREATE : SR 내용삽입
	 String insertContent(HashMap h) throws Exception;
	 // These updates discard the row count, so callers cannot tell whether any row matched.
	 void updateContent(HashMap h) throws Exception;
	 void updateHistory(HashMap h) throws Exception;
	

	//READ : SR DETAIL
	 List getSRdetail(HashMap h)throws Exception;
	
	//부서담당자 조회
	 List getUserCode(HashMap h)throws Exception;
	
	 List  selectAtchFileList(HashMap map) throws Exception;
	
	//SR 처리단계 조회
	 List selectSrProcStep() throws Exception;
	
	
}
