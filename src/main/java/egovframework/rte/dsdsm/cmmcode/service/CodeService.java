/*
 * Declares the common-code operations for group codes (the CodeGen methods) and their detail
 * codes. It covers paged counts and lists, single views, duplicate-ID checks, and register, edit
 * and delete calls that return result maps. Parameters are untyped maps keyed by whatever the
 * mapped queries expect.
 */
package egovframework.rte.dsdsm.cmmcode.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CodeService {

	public int getCodeGenListCount( HashMap h ) throws Exception;
	public List getCodeGenList( HashMap h ) throws Exception;
	public List getCodeGenView( HashMap h ) throws Exception;
	
	public int getCodeGenDetailListCount( HashMap h ) throws Exception;
	public List getCodeGenDetailList( HashMap h ) throws Exception;
	
	public int getCodeListCount( HashMap h ) throws Exception;
	public List getCodeList( HashMap h ) throws Exception;
	public List getCodeView( HashMap h ) throws Exception;
	
	/**
	 * Both checks return a map whose SUCCESS flag is true when the ID is not yet taken.
	 */
	public Map<String, Object> checkCodeId( Map<String, String> map ) throws Exception;
	public Map<String, Object> checkCode( Map<String, String> map ) throws Exception;
	
	/**
	 * Write calls return a map carrying a SUCCESS flag. Edits and deletes also add a MESSAGE.
	 */
	public Map<String, Object> codeGenReg( HashMap h ) throws Exception;
	public Map<String, Object> codeGenEdit( HashMap h ) throws Exception;
	public Map<String, Object> codeGenDel( HashMap h ) throws Exception;
	
	public Map<String, Object> codeReg( HashMap h ) throws Exception;
	public Map<String, Object> codeEdit( HashMap h ) throws Exception;
	public Map<String, Object> codeDel( HashMap h ) throws Exception;
	
	public List getJobCdList() throws Exception;

}
