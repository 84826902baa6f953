package egovframework.rte.dsdsm.dis.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("DisServiceDAO")
public class DisServiceDAO extends EgovAbstractDAO{
	//  신청번호 가져오기
	public int getDisNo() throws Exception{
		// The statement id ends in a lowercase "no", unlike the method name, and must match the
		// SQL map id exactly. If the query yields no row, unboxing the null result throws
		// NullPointerException.
		return (Integer) select("DisServiceDAO.getDisno");
	}
	
	// 신청건별 Seq 번호 가져오기
	public int getDisSeq(HashMap map) throws Exception{
		// Unboxing to int means an empty result throws NullPointerException rather than returning
		// 0.
		return (Integer) select("DisServiceDAO.getDisSeq", map);
	}
	
	// 이력조회 리스트
	@SuppressWarnings("rawtypes")
	public List selectDisHisList(HashMap map) throws Exception{
		return list("DisServiceDAO.selectDisHisList", map);
	}
	
	// 다음 작업 단위 조회
	@SuppressWarnings("rawtypes")
	public List selectNextStep(HashMap map) throws Exception{
		return list("DisServiceDAO.selectNextStep", map);
	}
	
	// 작업 상세조회 RE_SEQ 조회
	public String getDisDtlReSeq(HashMap map) throws Exception{
		return (String)select("DisServiceDAO.getDisDtlReSeq", map);
	}
	
	// 현재 단계 조회
	@SuppressWarnings("rawtypes")
	public List selectDisCurrStat(HashMap map) throws Exception{
		return list("DisServiceDAO.selectDisCurrStat", map);
	}
	
	// 작업 단위 메인 상태값 업데이트	
	public int updateDisMainStat(HashMap map) throws Exception{
		return update("DisServiceDAO.updateDisMainStat", map);
	}
	
	// 작업 단위 메인 상태값 동기화
	public int updateDisMainReturnYn(HashMap map) throws Exception{
		return update("DisServiceDAO.updateDisMainReturnYn", map);
	}
	
	// 작업 신청 등록
	public String insertDisRequest(HashMap map) throws Exception{
		// The cast needs the insert's returned key to be a String or null; any other key type
		// throws ClassCastException.
		return (String)insert("DisServiceDAO.insertDisRequest", map);
	}
	
	// 작업 단위 신청
	public String insertDisRequestDtl(HashMap map) throws Exception{
		return (String)insert("DisServiceDAO.insertDisRequestDtl", map);
	}
	
	// 작업 단위 신청(RETURN)
	public String insertDisByStep(HashMap map) throws Exception{
		return (String)insert("DisServiceDAO.insertDisByStep", map);
	}
	
	// 작업 저장시 DIS_DTL_STAT 동기화
	public int updateDisByStep(HashMap map) throws Exception{
		// Returns the number of rows updated, so 0 means nothing matched the map.
		return update("DisServiceDAO.updateDisByStep", map);
	}
	
	// 작업 이력 INSERT
	public String insertDisHistory(HashMap map) throws Exception{
		return (String)insert("DisServiceDAO.insertDisHistory", map);
	}
	
	// 신청, 승인 대기, 승인 완료 리스트(MAIN) 조회
	@SuppressWarnings("rawtypes")
	public List selectDisList(HashMap map) throws Exception{
		return list("DisServiceDAO.selectDisList", map);
	}
	
	// 신청, 승인 대기, 승인 완료 리스트(MAIN) 카운트
	public int selectDisListCnt(HashMap map) throws Exception{
		return (Integer) select("DisServiceDAO.selectDisListCnt", map);
	}
	
	// 작업 상세 조회
	public List selectDisDtl(HashMap map) throws Exception{
		// Prints the whole parameter map to standard output on every call.
		System.out.println("MAP : " + map);
		return list("DisServiceDAO.selectDisDtl", map);
	}
	
	// 첨부파일 리스트 불러오기
	public List selectAtchFileList(
		HashMap map
	) throws Exception {
		System.out.println("selectAtchFileList : " + map);
		return list("DisServiceDAO.selectAtchFileList", map);
	}
	
	// 준비상태 & 개발자 본인 생성 건에 대해서만 삭제 가능
	public void deleteQaProd(HashMap map) throws Exception{
		// The affected-row count is dropped, so a call that deletes nothing returns normally.
		delete("DisServiceDAO.deleteQaProd", map);
	}
	
	// 종료한 작업들에 대해 각 단계별 완료일시 합계 구하기
	public List selectDisProcStep() throws Exception{
		return list("DisServiceDAO.selectDisProcStep");
	}
    
}
