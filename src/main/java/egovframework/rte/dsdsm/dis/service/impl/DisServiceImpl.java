package egovframework.rte.dsdsm.dis.service.impl;

import egovframework.rte.dsdsm.dis.service.DisService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The bean name must match whatever name callers inject. Every method delegates directly to the
 * DAO with the same map, adding no checks or defaults.
 */
@Service("DisService")
public class DisServiceImpl extends EgovAbstractServiceImpl implements DisService{
	
	@Resource(name="DisServiceDAO") 
	private DisServiceDAO disServiceDAO;

    //  신청번호 가져오기
	@Override
	public int getDisNo() throws Exception{
		// Any NullPointerException from unboxing an empty query result is raised in the DAO and
		// passes through here.
		return disServiceDAO.getDisNo();
	}
	
	// 신청건별 Seq 번호 가져오기
	@Override
	public int getDisSeq(HashMap map) throws Exception{
		return disServiceDAO.getDisSeq(map);
	}
	
	// 작업 신청 등록
	@Override
	public String insertDisRequest(HashMap map) throws Exception{
		return disServiceDAO.insertDisRequest(map);
	}
	
	// 작업 단위 신청
	@Override
	public String insertDisRequestDtl(HashMap map) throws Exception{
		return disServiceDAO.insertDisRequestDtl(map);
	}
	
	// 작업 이력 INSERT
	@Override
	public String insertDisHistory(HashMap map) throws Exception{
		return disServiceDAO.insertDisHistory(map);
	}
	
	// QA 승인 메인 리스트 조회
	@Override
	public List selectDisList(HashMap map) throws Exception{
		// The list and its count come from separate statements. Each call gets only the map it is
		// given, so paging totals agree only if both calls receive the same filter keys.
		return disServiceDAO.selectDisList(map);
	}
	
	// QA 승인 메인 리스트 카운트
	@Override
	public int selectDisListCnt(HashMap map) throws Exception{
		return disServiceDAO.selectDisListCnt(map);
	}
	
	// 이력조회 리스트
	@Override
	public List selectDisHisList(HashMap map) throws Exception{
		return disServiceDAO.selectDisHisList(map);
	}
	
	// 다음 작업 단위 조회
	@Override
	public List selectNextStep(HashMap map) throws Exception{
		return disServiceDAO.selectNextStep(map);
	}
	
	 //작업 상세조회 RE_SEQ 조회
	@Override
	public String getDisDtlReSeq(HashMap map) throws Exception{
		return disServiceDAO.getDisDtlReSeq(map);
	}
	
	// 현재 단계 조회
	@Override
	public List selectDisCurrStat(HashMap map) throws Exception{
		return disServiceDAO.selectDisCurrStat(map);
	}
	
	// 작업 저장시 DIS_DTL_STAT 동기화
	@Override
	public int updateDisByStep(HashMap map) throws Exception{
		return disServiceDAO.updateDisByStep(map);
	}
	
	// 작업 단위 신청(RETURN)
	@Override
	public String insertDisByStep(HashMap map) throws Exception{
		return disServiceDAO.insertDisByStep(map);
	}
	
	// 작업 단위 메인 상태값 업데이트	
	@Override
	public int updateDisMainStat(HashMap map) throws Exception{
		return disServiceDAO.updateDisMainStat(map);
	}
	
	// 작업 단위 메인 상태값 동기화
	@Override
	public int updateDisMainReturnYn(HashMap map) throws Exception{
		return disServiceDAO.updateDisMainReturnYn(map);
	}
	
	// 작업 상세 조회
	@Override
	public List selectDisDtl(HashMap map) throws Exception{
		// Together with the DAO's print, each call writes the map to standard output twice.
		System.out.println("IMPL selectDisDtl : " + map);
		return disServiceDAO.selectDisDtl(map);
	}
	
	// 첨부파일 리스트 불러오기
	@Override
	public List selectAtchFileList(HashMap map) throws Exception{
		return disServiceDAO.selectAtchFileList(map);
	}
	
	// 준비상태 & 개발자 본인 생성 건에 대해서만 삭제 가능
	@Override
	public void deleteQaProd(HashMap map) throws Exception{
		// No result is returned, so callers cannot tell whether a row was removed.
		disServiceDAO.deleteQaProd(map);
	}
	
	// 종료한 작업들에 대해 각 단계별 완료일시 합계 구하기
	@Override
	public List selectDisProcStep() throws Exception{
		return disServiceDAO.selectDisProcStep();
	}
	
}
