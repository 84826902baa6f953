package egovframework.rte.dsdsm.dis.service;

import java.util.HashMap;
import java.util.List;

/**
 * Every method takes a raw HashMap that the implementation hands unchanged to the DAO and then to
 * the SQL statement. Key names must therefore match the statement's parameter names, and a
 * misspelled or missing key is not caught at compile time. Checked exceptions from the data layer
 * propagate to callers as Exception.
 */
public interface DisService {
	
	// 신청번호 가져오기
	public int getDisNo(
	) throws Exception;
	
	// 신청건별 Seq 번호 가져오기
	public int getDisSeq(
		HashMap map
	) throws Exception;
	
	// 신청, 승인 대기, 승인 완료 리스트(MAIN) 조회
	public List selectDisList(
		HashMap map
	) throws Exception;
	
	// 신청, 승인 대기, 승인 완료 리스트(MAIN) 카운트
	public int selectDisListCnt(
		HashMap map
	) throws Exception;
	
	// 이력조회 리스트
	public List selectDisHisList(
		HashMap map
	) throws Exception;
	
	// 현재 단계 조회
	public List selectDisCurrStat(
		HashMap map
	) throws Exception;
	
	// 작업 단위 메인 상태값 업데이트	
	public int updateDisMainStat(
		HashMap map
	) throws Exception;
	
	// 작업 단위 메인 상태값 동기화
	public int updateDisMainReturnYn(
		HashMap map
	) throws Exception;
	
	// 작업 신청 등록
	public String insertDisRequest(
		HashMap map
	) throws Exception;
	
	// 작업 단위 신청
	public String insertDisRequestDtl(
		HashMap map
	) throws Exception;
	
	// 작업저장(RETURN)시 DIS_DTL_STAT 동기화
	public int updateDisByStep(
		HashMap map
	) throws Exception;
	
	// 작업 단위 신청(RETURN)
	public String insertDisByStep(
		HashMap map
	) throws Exception;
	
	// 작업 이력 INSERT
	public String insertDisHistory(
			HashMap map
	) throws Exception;
	
	// 다음 작업 단위 조회
	public List selectNextStep(
		HashMap map
	) throws Exception;
	
	// 작업 상세 조회
	public List selectDisDtl(
		HashMap map
	) throws Exception;
	
	// 작업 상세조회 RE_SEQ 조회
	public String getDisDtlReSeq(
		HashMap map
	) throws Exception;
	
	// 첨부파일 리스트 불러오기
	public List selectAtchFileList(
		HashMap map
	) throws Exception;
	
	// 준비상태 & 개발자 본인 생성 건에 대해서만 삭제 가능
	public void deleteQaProd(
		HashMap map
	) throws Exception;
	
	// 종료한 작업들에 대해 각 단계별 완료일시 합계 구하기
	public List selectDisProcStep(
	) throws Exception;
}
