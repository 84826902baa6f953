/*
 * Runs named queries through the inherited select, update and insert calls and wraps each outcome
 * in a new map. Single-row lookups go under ONE, and update or insert results go under CNT.
 * selectUserInfo also reshapes the row when the configured database type is oracle.
 */
package egovframework.rte.dsdsm.login.service.impl;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("LoginDAO")
public class LoginDAO extends EgovAbstractDAO {
	public Map<String, Object> checkAccount(Map<String, String> param) {
		Map<String, Object> result = new HashMap();
		result.put("ONE", select("Login.checkAccount", param));
		return result;
	}
	
	public Map<String, Object> findId(Map<String, String> param) {
		Map<String, Object> result = new HashMap();
		result.put("ONE", select("Login.findId", param));
		return result;
	}
	
	public Map<String, Object> findUserId(Map<String, String> param) {
		Map<String, Object> result = new HashMap();
		result.put("ONE", select("Login.findUserId", param));
		return result;
	}
	
	public Map<String, Object> checkLoginId(Map<String, String> param) {
		Map<String, Object> result = new HashMap();
		result.put("ONE", select("Login.checkLoginId", param));
		return result;
	}
	
	public Map<String, Object> selectUserInfo(Map<String, String> param) {
		Map<String, Object> result = new HashMap();
		// Falls back to postgres when the Globals.DatabaseType property is absent, so only an
		// explicit oracle setting triggers the splitting below.
		String databaseType = StrUtil.NVL(EgovProperties.getProperty("Globals.DatabaseType"), "postgres");
		EgovMap dbData = (EgovMap) select("Login.selectUserInfo", param);
		
		// For oracle the row carries roles and job codes as comma-joined strings. They are split
		// into arrays stored under roles and jobCd, and the string keys are removed; for example
		// "A,B" becomes {"A","B"}.
		if (databaseType.equals("oracle")) {
			String rolesStr = (String) dbData.get("rolesStr");
			String[] roles = rolesStr.split(",");
			dbData.put("roles", roles);
			dbData.remove("rolesStr");
			
			String jobCdStr = (String) dbData.get("jobCdStr");
			String[] jobCds = jobCdStr.split(",");
			dbData.put("jobCd", jobCds);
			dbData.remove("jobCdStr");
		}
		
		result.put("ONE", dbData);
		return result;
	}
	
	public Map<String, Object> resetPassword(Map<String, String> param) {
		Map<String, Object> result = new HashMap();
		result.put("CNT", update("Login.updateTemporaryPassword", param));
		return result;
	}
	
	public Map<String, Object> signin(Map<String, Object> param) {
		Map<String, Object> result = new HashMap();
		result.put("CNT", insert("Login.signin", param));
		return result;
	}
}
