package egovframework.rte.dsdsm.lmrc.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Class Name : LmrcServiceDAO.java
 * @Description : LmrcServiceDAO.java 화면 In/Out 기능 DAO 클래스
 */
@Repository("LmrcServiceDAO")
public class LmrcServiceDAO extends EgovAbstractDAO {

	/**
     * @Method Name    : docReg
     * @Description    : 작업 등록
     * @param h
     * @return
     */
    public Map<String, Object> docReg(HashMap h) {
        // CNT holds whatever the mapped insert returns, which for an iBATIS insert is the
        // generated key, or null when the statement selects none. It is not a row count, and the
        // service reads null as success.
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("CNT", insert("LmrcServiceDAO.docReg", h));
        return result;
    }
    
    /**
     * @Method Name    : getDocno
     * @Description    : 기본키 추출
     * @param h
     * @return
     * @throws Exception
     */
    public int getDocno(HashMap h) throws Exception {
        // The statement must yield exactly one integer. No row unboxes null and throws
        // NullPointerException, and a Long or BigDecimal result throws ClassCastException on this
        // cast.
        return (int)select("LmrcServiceDAO.getDocno", h);
    }
    
    /**
     * @Method Name    : getListCount
     * @Description    : 게시판 전체 글 수 조회
     * @param h
     * @return
     * @throws Exception
     */
    public int getListCount(HashMap h) throws Exception {
        // The same single-integer rule applies. The count query must always return a row, even
        // when nothing matches.
        return (int)select("LmrcServiceDAO.getListCount", h);
    }
    
    /**
     * @Method Name    : getList
     * @Description    : 게시판 글 목록 조회
     * @param h
     * @return
     * @throws Exception
     */
    public List getList(HashMap h) throws Exception {
        // When nothing matches, list returns an empty list rather than null.
        return list("LmrcServiceDAO.getList", h);
    }
    
    /**
     * @Method Name    : checkDocNo
     * @Description    : 문서번호 중복 확인
     * @param map
     * @return
     */
    public Map<String, Object> checkDocNo(Map<String, String> map) {
        Map<String, Object> result = new HashMap<String, Object>();
        // ONE is the matching row as a map, or null when the document number is unused. The
        // service reads null as available. If more than one row matches, the select throws instead
        // of returning.
        result.put("ONE", select("LmrcServiceDAO.checkDocNo", map));
        return result;
    }
    
    /**
     * @Method Name    : getCharger
     * @Description    : 담당자 정보 조회
     * @param h
     * @return
     */
    public List getCharger(HashMap h) {
        return list("LmrcServiceDAO.getCharger", h);
    }
    
    /**
     * @Method Name    : getChargerSearch
     * @Description    : 담당자 정보 조회(SEARCH)
     * @param h
     * @return
     */
    public List getChargerSearch(HashMap h) {
        return list("LmrcServiceDAO.getChargerSearch", h);
    }
    
    /**
     * @Method Name    : getDocView
     * @Description    : 문서 raw 데이터 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    public List getDocView(HashMap map) throws Exception{
        return list("LmrcServiceDAO.getDocView", map);
    }
    
    /**
     * @Method Name    : selectAtchFileList
     * @Description    : 첨부파일 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    public List selectAtchFileList(HashMap map) throws Exception{
        return list("LmrcServiceDAO.selectAtchFileList", map);
    }
    
    /**
     * @Method Name    : docEdit
     * @Description    : 작업 수정
     * @param h
     * @return
     * @throws Exception
     */
    public Map<String, Object> docEdit(HashMap h) throws Exception{
        Map<String, Object> result = new HashMap<String, Object>();
        // update returns the affected row count as a primitive int, so CNT is never null. A value
        // of 0 means no row matched the keys in h.
        result.put("CNT", update("LmrcServiceDAO.docEdit", h));
        
        return result;
    }
    
    /**
     * @Method Name    : docNextStep
     * @Description    : 단계 업데이트
     * @param h
     * @return
     * @throws Exception
     */
    public Map<String, Object> docNextStep(HashMap h) throws Exception{
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("CNT", update("LmrcServiceDAO.docNextStep", h));
        
        return result;
    }
    
    /**
     * @Method Name    : docStepEdit
     * @Description    : 관련도면 업데이트
     * @param h
     * @return
     * @throws Exception
     */
    public Map<String, Object> docStepEdit(HashMap h) throws Exception{
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("CNT", update("LmrcServiceDAO.docStepEdit", h));
        
        return result;
    }
    
    /**
     * @Method Name    : docStepReg
     * @Description    : 관련도면 등록
     * @param h
     * @return
     */
    public Map<String, Object> docStepReg(HashMap h) {
        Map<String, Object> result = new HashMap<String, Object>();
        // Like docReg, CNT is the insert's returned key or null, not a row count.
        result.put("CNT", insert("LmrcServiceDAO.docStepReg", h));
        return result;
    }
    
    /**
     * @Method Name    : docOperEdit
     * @Description    : 인허가 업데이트
     * @param h
     * @return
     * @throws Exception
     */
    public Map<String, Object> docOperEdit(HashMap h) throws Exception{
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("CNT", update("LmrcServiceDAO.docOperEdit", h));
        
        return result;
    }
    
    /**
     * @Method Name    : docOperReg
     * @Description    : 인허가 등록
     * @param h
     * @return
     */
    public Map<String, Object> docOperReg(HashMap h) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("CNT", insert("LmrcServiceDAO.docOperReg", h));
        return result;
    }
    
    /**
     * @Method Name    : getDocSeq
     * @Description    : 도면 SEQ 추출
     * @param h
     * @return
     * @throws Exception
     */
    public int getDocSeq(HashMap h) throws Exception{
        // The statement must return one integer. An empty result throws NullPointerException while
        // unboxing.
        return (int)select("LmrcServiceDAO.getDocSeq", h);       
    }
    
    /**
     * @Method Name    : getOperSeq
     * @Description    : 심의승인 SEQ 추출
     * @param h
     * @return
     * @throws Exception
     */
    public int getOperSeq(HashMap h) throws Exception{
        return (int)select("LmrcServiceDAO.getOperSeq", h);       
    }
    
    /**
     * @Method Name    : getDocApprList
     * @Description    : 관련도면 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    public List getDocApprList(HashMap map) throws Exception{
        return list("LmrcServiceDAO.getDocApprList", map);
    }
    
    /**
     * @Method Name    : getDocOperList
     * @Description    : 인허가 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    public List getDocOperList(HashMap map) throws Exception{
        return list("LmrcServiceDAO.getDocOperList", map);
    }

    /**
     * @Method Name    : getPopupListCount
     * @Description    : 검색기능 전체 글 수 조회
     * @param h
     * @return
     * @throws Exception
     */
    public int getPopupListCount(HashMap h) throws Exception {
        // The popup count must come back as a single integer, just like getListCount.
        return (int)select("LmrcServiceDAO.getPopupListCount", h);
    }

    /**
     * @Method Name    : getPopupList
     * @Description    : 검색기능 글 목록 조회
     * @param h
     * @return
     * @throws Exception
     */
    public List getPopupList(HashMap h) throws Exception {
        return list("LmrcServiceDAO.getPopupList", h);
    }
    
    /**
     * @Method Name    : docDelete
     * @Description    : 작업 삭제
     * @param h
     * @return
     * @throws Exception
     */
    public Map<String, Object> docDelete(HashMap h) throws Exception{
        Map<String, Object> result = new HashMap<String, Object>();
        // delete returns the number of removed rows. A value of 0 means nothing matched, for
        // example a document that was already deleted.
        result.put("CNT", delete("LmrcServiceDAO.docDelete", h));
        
        return result;
    }
    
    /**
     * @Method Name    : docFileDelete
     * @Description    : 작업 도면 삭제
     * @param h
     * @return
     * @throws Exception
     */
    public Map<String, Object> docFileDelete(HashMap h) throws Exception{
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("CNT", delete("LmrcServiceDAO.docFileDelete", h));
        
        return result;
    }

}
