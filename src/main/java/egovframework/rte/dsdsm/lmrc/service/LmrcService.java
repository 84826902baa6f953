package egovframework.rte.dsdsm.lmrc.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Class Name : LmrcService.java
 * @Description : LmrcService.java 화면 In/Out 기능 인터페이스
 */
public interface LmrcService {

    /**
     * @Method Name    : docReg
     * @Description    : 작업 등록
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docReg(HashMap map) throws Exception;

    /**
     * @Method Name    : getDocno
     * @Description    : 기본키 추출
     * @param map
     * @return
     * @throws Exception
     */
    int getDocno(HashMap map) throws Exception;
    
    /**
     * @Method Name    : getListCount
     * @Description    : 게시판 전체 글 수 조회
     * @param map
     * @return
     * @throws Exception
     */
    int getListCount(HashMap map) throws Exception;
    
    /**
     * @Method Name    : getList
     * @Description    : 게시판 글 목록 조회
     * @param map
     * @return
     * @throws Exception
     */
    List getList(HashMap map) throws Exception;
    
    /**
     * @Method Name    : checkDocNo
     * @Description    : 문서번호 중복 확인
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> checkDocNo(Map<String, String> map) throws Exception;
    
    /**
     * @Method Name    : getCharger
     * @Description    : 담당자 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    List getCharger(HashMap map) throws Exception;

    /**
     * @Method Name    : getChargerSearch
     * @Description    : 담당자 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    List getChargerSearch(HashMap map) throws Exception;
    
    /**
     * @Method Name    : getDocView
     * @Description    : 문서 raw 데이터 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    List getDocView(HashMap map) throws Exception;
    
    /**
     * @Method Name    : selectAtchFileList
     * @Description    : 첨부파일 목록 조회
     * @param map
     * @return
     * @throws Exception
     */
    List selectAtchFileList(HashMap map) throws Exception;
    
    /**
     * @Method Name    : docEdit
     * @Description    : 작업 수정
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docEdit(HashMap map) throws Exception;
    
    /**
     * @Method Name    : docNextStep
     * @Description    : 단계 업데이트
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docNextStep(HashMap map) throws Exception;

    /**
     * @Method Name    : docStepEdit
     * @Description    : 관련도면 업데이트
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docStepEdit(HashMap map) throws Exception;
    
    /**
     * @Method Name    : docStepReg
     * @Description    : 관련도면 등록
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docStepReg(HashMap map) throws Exception;

    /**
     * @Method Name    : docOperEdit
     * @Description    : 인허가 업데이트
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docOperEdit(HashMap map) throws Exception;
    /**
     * @Method Name    : docOperReg
     * @Description    : 인허가 등록
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docOperReg(HashMap map) throws Exception;
    
    /**
     * @Method Name    : getDocSeq
     * @Description    : 도면 SEQ 추출
     * @param map
     * @return
     * @throws Exception
     */
    int getDocSeq(HashMap map) throws Exception;
    
    /**
     * @Method Name    : getOperSeq
     * @Description    : 심의승인 SEQ 추출
     * @param map
     * @return
     * @throws Exception
     */
    int getOperSeq(HashMap map) throws Exception;
    
    /**
     * @Method Name    : getDocApprList
     * @Description    : 관련도면 정보조회
     * @param map
     * @return
     * @throws Exception
     */
    List getDocApprList(HashMap map) throws Exception;

    /**
     * @Method Name    : getDocOperList
     * @Description    : 인허가 정보조회
     * @param map
     * @return
     * @throws Exception
     */
    List getDocOperList(HashMap map) throws Exception;
    
    /**
     * @Method Name    : getPopupListCount
     * @Description    : 검색기능 전체 글 수 조회
     * @param map
     * @return
     * @throws Exception
     */
    int getPopupListCount(HashMap map) throws Exception;

    /**
     * @Method Name    : getPopupList
     * @Description    : 검색기능 글 목록 조회
     * @param map
     * @return
     * @throws Exception
     */
    List getPopupList(HashMap map) throws Exception;
    
    /**
     * @Method Name    : docDelete
     * @Description    : 작업 삭제
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docDelete(HashMap map) throws Exception;
    
    /**
     * @Method Name    : docFileDelete
     * @Description    : 작업 도면 삭제
     * @param map
     * @return
     * @throws Exception
     */
    Map<String, Object> docFileDelete(HashMap map) throws Exception;
    
}
