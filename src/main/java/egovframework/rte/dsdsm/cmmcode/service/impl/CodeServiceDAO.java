/*
 * Maps each operation to an iBATIS statement named "CodeServiceDAO.<method>" through the inherited
 * select, list, insert and update helpers, passing the caller's map as parameters. Reads return
 * the raw query result. Writes and ID checks wrap the result in a new map under one key: CNT for
 * writes and ONE for checks. CodeServiceImpl then reads that map and extends it with SUCCESS and
 * MESSAGE. Deletions run as updates, and the service pairs the group-code delete with a detail-row
 * delete.
 */
package egovframework.rte.dsdsm.cmmcode.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Class Name : CodeServiceDAO.java
 */
@Repository("CodeServiceDAO")
public class CodeServiceDAO extends EgovAbstractDAO {
	
	/**
	 * The statement must yield one integer value, because the result is cast and unboxed into the
	 * int return.
	 */
	public int getCodeGenListCount( HashMap h ) throws Exception {
        return (Integer) select("CodeServiceDAO.getCodeGenListCount", h);
    }
	
	public List getCodeGenList( HashMap h ) throws Exception {
        return list("CodeServiceDAO.getCodeGenList", h);
    }

    public List getCodeGenView( HashMap h ) throws Exception {
        return list("CodeServiceDAO.getCodeGenView", h);
    }
    
    public int getCodeGenDetailListCount( HashMap h ) throws Exception {
        return (Integer) select("CodeServiceDAO.getCodeGenDetailListCount", h);
    }
    
    public List getCodeGenDetailList( HashMap h ) throws Exception {
        return list("CodeServiceDAO.getCodeGenDetailList", h);
    }
    
    public int getCodeListCount( HashMap h ) throws Exception {
        return (Integer) select("CodeServiceDAO.getCodeListCount", h);
    }
    
    public List getCodeList( HashMap h ) throws Exception {
        return list("CodeServiceDAO.getCodeList", h);
    }
    
    public List getCodeView( HashMap h ) throws Exception {
        return list("CodeServiceDAO.getCodeView", h);
    }
    
    public Map<String, Object> checkCodeId( Map<String, String> map ){
    	// ONE 형태로만 쓴다
    	Map<String, Object> result = new HashMap<String, Object>();
    	// ONE holds the matching row, or null when no row matches; the service treats null as
    	// meaning the ID is free.
    	result.put("ONE", 			select("CodeServiceDAO.checkCodeId",map) );
    	return result;
    }
    
    public Map<String, Object> checkCode( Map<String, String> map ){
    	// ONE 형태로만 쓴다
    	Map<String, Object> result = new HashMap<String, Object>();
    	result.put("ONE", 			select("CodeServiceDAO.checkCode",map) );
    	return result;
    }
    
    public Map<String, Object> codeGenReg( HashMap h ){
    	Map<String, Object> result = new HashMap<String, Object>();
    	// CNT holds whatever insert returns, which is not an affected-row count. The service reads
    	// it as a String and treats null as success.
    	result.put("CNT", 			insert("CodeServiceDAO.codeGenReg", h) );
    	return result;
    }
    
    public Map<String, Object> codeGenEdit( HashMap h ) throws Exception {
    	Map<String, Object> result = new HashMap<String, Object>();
    	// Unlike insert, update yields the number of rows affected, e.g. 1 when one group code
    	// matched.
    	result.put("CNT", 			update("CodeServiceDAO.codeGenEdit", h) );
    	return result;
    }
    
    public Map<String, Object> codeGenDtEdit( HashMap h ) throws Exception {
    	// 하위 아이템 업데이트
    	Map<String, Object> result = new HashMap<String, Object>();
    	// Updates the detail rows that belong to a group code.
    	result.put("CNT", 			update("CodeServiceDAO.codeGenDtEdit", h) );
    	return result;
    }
    
    public Map<String, Object> codeGenDel( HashMap h ) throws Exception {
    	// 삭제는 update 로 처리
    	Map<String, Object> result = new HashMap<String, Object>();
    	result.put("CNT", 			update("CodeServiceDAO.codeGenDel", h) );
    	return result;
    }
    
    public Map<String, Object> codeGenDtDel( HashMap h ) throws Exception {
    	// 삭제는 update 로 처리
    	Map<String, Object> result = new HashMap<String, Object>();
    	// Marks the detail rows of a group code as deleted. CodeServiceImpl.codeGenDel calls this
    	// right after codeGenDel.
    	result.put("CNT", 			update("CodeServiceDAO.codeGenDtDel", h) );
    	return result;
    }
    
    public Map<String, Object> codeReg( HashMap h ){
    	Map<String, Object> result = new HashMap<String, Object>();
    	result.put("CNT", 			insert("CodeServiceDAO.codeReg", h) );
    	return result;
    }
    
    public Map<String, Object> codeEdit( HashMap h ) throws Exception {
    	Map<String, Object> result = new HashMap<String, Object>();
    	result.put("CNT", 			update("CodeServiceDAO.codeEdit", h) );
    	return result;
    }
    
    public Map<String, Object> codeDel( HashMap h ) throws Exception {
    	// 삭제는 update 로 처리
    	Map<String, Object> result = new HashMap<String, Object>();
    	result.put("CNT", 			update("CodeServiceDAO.codeDel", h) );
    	return result;
    }
    
    public List getJobCdList() throws Exception {
        // Runs the statement with no parameter object.
        return list("CodeServiceDAO.getJobCdList");
    }

}
