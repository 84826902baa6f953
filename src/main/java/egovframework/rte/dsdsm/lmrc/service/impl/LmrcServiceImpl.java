package egovframework.rte.dsdsm.lmrc.service.impl;

import egovframework.rte.dsdsm.lmrc.service.LmrcService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * @Class Name : LmrcServiceImpl.java
 * @Description : LmrcServiceImpl.java 화면 In/Out 기능 ServiceImpl 클래스
 */
@Service("LmrcService")
public class LmrcServiceImpl extends EgovAbstractServiceImpl implements LmrcService {

	@Resource(name="LmrcServiceDAO")
    private LmrcServiceDAO LmrcServiceDAO;
	
	private Logger log = LogManager.getLogger();

	/**
     * @Method Name : docReg
     * @Description : 작업 등록
     * @param h
     * @return
     */
    @Override
    public Map<String, Object> docReg(HashMap h) throws Exception {
        // The field named LmrcServiceDAO hides the class name, so this and every call below are
        // instance calls on the injected DAO, not static calls.
        Map<String, Object> result = LmrcServiceDAO.docReg(h);
        // SUCCESS is true only when the insert returned null, and any returned key sets it false.
        // The cast also requires any returned key to be a String.
        String cnt = (String)result.get("CNT");
        if(cnt == null){
            result.put("SUCCESS", true);
        }else{
            result.put("SUCCESS", false);
        }
        return result;
    }
    
    /**
     * @Method Name : getDocno
     * @Description : 기본키 추출
     * @param h
     * @throws Exception
     */
    @Override
    public int getDocno(HashMap h) throws Exception {
        return LmrcServiceDAO.getDocno(h);
    }
    
    /**
     * @Method Name : getListCount
     * @Description : 게시판 전체 글 수 조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public int getListCount(HashMap h) throws Exception {
        return LmrcServiceDAO.getListCount(h);
    }
    
    /**
     * @Method Name : getList
     * @Description : 게시판 글 목록 조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public List getList(HashMap h) throws Exception {
        return LmrcServiceDAO.getList(h);
    }
    
    /**
     * @Method Name : checkDocNo
     * @Description : 문서 기본키 중복 확인
     * @param map
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> checkDocNo(Map<String, String> map) throws Exception {
        Map<String, Object> result = LmrcServiceDAO.checkDocNo(map);
        // ONE is the existing row with this document number. null means no row has it, so SUCCESS
        // is true and the number may be used.
        Map<String, Object> one = (Map)result.get("ONE");
        if(one == null){
            result.put("SUCCESS", true);
            result.put("MESSAGE", "문서번호를 사용할 수 있습니다.");
        }else{
            result.put("SUCCESS", false);
            // The <br> is part of the message text shown on screen, so it is not escaped here.
            result.put("MESSAGE", "문서번호가 중복되었습니다.<br>다른 문서번호를 입력해주세요.");
        }
        return result;
    }
    
    /**
     * @Method Name : getCharger
     * @Description : 담당자 정보 조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public List getCharger(HashMap h) throws Exception{
        return LmrcServiceDAO.getCharger(h);
    }
    
    /**
     * @Method Name : getChargerSearch
     * @Description : 담당자 정보 조회(SEARCH)
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public List getChargerSearch(HashMap h) throws Exception{
        return LmrcServiceDAO.getChargerSearch(h);
    }
    
    /**
     * @Method Name : getDocView
     * @Description : 문서 raw 데이터 정보 조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public List getDocView(HashMap h) throws Exception{
        return LmrcServiceDAO.getDocView(h);
    }
    
    /**
     * @Method Name : selectAtchFileList
     * @Description : 첨부파일 정보 조회
     * @param map
     * @return
     * @throws Exception
     */
    @Override
    public List selectAtchFileList(HashMap map) throws Exception {
        return LmrcServiceDAO.selectAtchFileList(map);
    }
    
    /**
     * @Method Name : docEdit
     * @Description : 작업 수정
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docEdit(HashMap h) throws Exception{        
        Map<String, Object> result = LmrcServiceDAO.docEdit(h);
        // CNT comes from a primitive update count, so it is never null and unboxing for the
        // comparison does not throw.
        Integer cnt = (Integer)result.get("CNT");
        // Only a count above zero counts as saved. Zero rows, such as a key with no matching
        // document, returns the retry message.
        if(cnt > 0){
            result.put("SUCCESS", true);
            result.put("MESSAGE", "저장되었습니다.");
        }else{
            result.put("SUCCESS", false);
            result.put("MESSAGE", "저장에 실패하였습니다. 잠시 후 다시 시도바랍니다.");
        }
        return result;
    }
    
    /**
     * @Method Name : docNextStep
     * @Description : 단계 업데이트
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docNextStep(HashMap h) throws Exception{         
        Map<String, Object> result = LmrcServiceDAO.docNextStep(h);
        Integer cnt = (Integer)result.get("CNT");
        
        // Zero affected rows means the step did not change and gives SUCCESS false. The same
        // messages are reused by docStepEdit.
        if(cnt > 0){
            result.put("SUCCESS", true);
            result.put("MESSAGE", "완료되었습니다.");
        }else{
            result.put("SUCCESS", false);
            result.put("MESSAGE", "실패하였습니다. 잠시 후 다시 시도바랍니다.");
        }
        return result;
    }
    
    /**
     * @Method Name : docStepEdit
     * @Description : 관련도면 업데이트
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docStepEdit(HashMap h) throws Exception{         
        Map<String, Object> result = LmrcServiceDAO.docStepEdit(h);
        Integer cnt = (Integer)result.get("CNT");
        
        if(cnt > 0){
            result.put("SUCCESS", true);
            result.put("MESSAGE", "완료되었습니다.");
        }else{
            result.put("SUCCESS", false);
            result.put("MESSAGE", "실패하였습니다. 잠시 후 다시 시도바랍니다.");
        }
        return result;
    }
    
    /**
     * @Method Name : docStepReg
     * @Description : 관련도면 등록
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docStepReg(HashMap h) throws Exception {
        Map<String, Object> result = LmrcServiceDAO.docStepReg(h);
        // The rule is the same as docReg: null from the insert means success, and a returned key
        // means false.
        String cnt = (String)result.get("CNT");
        if(cnt == null){
            result.put("SUCCESS", true);
        }else{
            result.put("SUCCESS", false);
        }
        return result;
    }
    
    /**
     * @Method Name : docOperEdit
     * @Description : 인허가 업데이트
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docOperEdit(HashMap h) throws Exception{         
        Map<String, Object> result = LmrcServiceDAO.docOperEdit(h);
        Integer cnt = (Integer)result.get("CNT");
        // Unlike docEdit, only SUCCESS is set, with no MESSAGE, so callers must provide their own
        // text.
        if(cnt > 0){
            result.put("SUCCESS", true);
        }else{
            result.put("SUCCESS", false);
        }
        return result;
    }
    
    /**
     * @Method Name : docOperReg
     * @Description : 인허가 등록
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docOperReg(HashMap h) throws Exception {
        Map<String, Object> result = LmrcServiceDAO.docOperReg(h);
        // The same null-means-success rule as docReg and docStepReg applies to this insert.
        String cnt = (String)result.get("CNT");
        if(cnt == null){
            result.put("SUCCESS", true);
        }else{
            result.put("SUCCESS", false);
        }
        return result;
    }
    
    /**
     * @Method Name : getDocSeq
     * @Description : 도면 SEQ 추출
     * @param h
     * @throws Exception
     */
    @Override
    public int getDocSeq(HashMap h) throws Exception {
        return LmrcServiceDAO.getDocSeq(h);
    }
    
    /**
     * @Method Name : getOperSeq
     * @Description : 심의승인 SEQ 추출
     * @param h
     * @throws Exception
     */
    @Override
    public int getOperSeq(HashMap h) throws Exception {
        return LmrcServiceDAO.getOperSeq(h);
    }
    
    /**
     * @Method Name : getDocApprList
     * @Description : 관련도면 정보조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public List getDocApprList(HashMap h) throws Exception {
        return LmrcServiceDAO.getDocApprList(h);
    }

    /**
     * @Method Name : getDocOperList
     * @Description : 인허가 정보조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public List getDocOperList(HashMap h) throws Exception {
        return LmrcServiceDAO.getDocOperList(h);
    }
    
    /**
     * @Method Name : getPopupListCount
     * @Description : 검색기능 전체 글 수 조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public int getPopupListCount(HashMap h) throws Exception {
        return LmrcServiceDAO.getPopupListCount(h);
    }
    
    /**
     * @Method Name : getPopupList
     * @Description : 검색기능 글 목록 조회
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public List getPopupList(HashMap h) throws Exception {
        return LmrcServiceDAO.getPopupList(h);
    }
    
    /**
     * @Method Name : docDelete
     * @Description : 작업 삭제
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docDelete(HashMap h) throws Exception{         
        Map<String, Object> result = LmrcServiceDAO.docDelete(h);
        Integer cnt = (Integer)result.get("CNT");
        // This logs the deleted row count at debug level before it is turned into SUCCESS.
        log.debug(cnt);
        // A count of zero, for example when the document was already removed, gives SUCCESS false
        // with no MESSAGE.
        if(cnt > 0){
            result.put("SUCCESS", true);
        }else{
            result.put("SUCCESS", false);
        }
        return result;
    }
    
    /**
     * @Method Name : docFileDelete
     * @Description : 작업 도면 삭제
     * @param h
     * @return
     * @throws Exception
     */
    @Override
    public Map<String, Object> docFileDelete(HashMap h) throws Exception{         
        Map<String, Object> result = LmrcServiceDAO.docFileDelete(h);
        Integer cnt = (Integer)result.get("CNT");
        // The rule matches docDelete: at least one removed row gives true, and zero gives false,
        // with no MESSAGE either way.
        if(cnt > 0){
            result.put("SUCCESS", true);
        }else{
            result.put("SUCCESS", false);
        }
        return result;
    }

}
