/*
 * Declares the login operations (credential check, ID lookup, login-ID availability, password
 * reset and sign-up), each taking a parameter map and returning a result map.
 */
package egovframework.rte.dsdsm.login.service;

import java.util.Map;

public interface LoginService {
	public Map<String, Object> checkAccount(Map<String, String> param) throws Exception;
	public Map<String, Object> findId(Map<String, String> param) throws Exception;
	public Map<String, Object> checkLoginId(Map<String, String> param) throws Exception;
	public Map<String, Object> resetPassword(Map<String, String> param) throws Exception;
	public Map<String, Object> signin(Map<String, Object> param) throws Exception;
}
