package egovframework.rte.dsdsm.cmmcheck.service;

import java.util.Map;

/**
 * Looks up a department's menu permission row, either by menu ID or by menu URL.
 */
public interface CmmCheckSerive {
	
	/**
	 * 부서코드와 메뉴ID로 메뉴 권한 정보 조회
	 * @param comCode String
	 * @param codeId String
	 * @return Map
	 * @exception Exception
	 */
	public Map menuCrudConfireChek(String comCode,String codeId) throws Exception;
	
	/**
	 * 부서코드와 URL로 메뉴 권한 정보 조회
	 * @param comCode String
	 * @param codeId String
	 * @return Map
	 * @exception Exception
	 */
	public Map menuCrudConfireChekUrl(String comCode,String codeId) throws Exception;
	
}
