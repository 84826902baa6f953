/*
 * Implements the login operations on top of LoginDAO, turning each DAO result map into a reply by
 * adding SUCCESS and MESSAGE keys. Passwords pass through cypherString before they reach the DAO,
 * so stored and compared values are hex SHA-256 digests. Login and ID lookup both require the
 * row's approveYn to be Y, and a successful login then fetches the full profile with a second
 * query.
 */
package egovframework.rte.dsdsm.login.service.impl;

import egovframework.rte.dsdsm.login.service.LoginService;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("LoginService")
public class LoginServiceImpl implements LoginService {
	@Resource(name="LoginDAO")
	private LoginDAO loginDAO;
	
	private Logger log = LogManager.getLogger();
	
	@Override
	public Map<String, Object> checkAccount(Map<String, String> param) throws Exception {
		String password = param.get("password");
		// Overwrites the caller's map entry with the hash, so every later read of param, including
		// the comparison below, sees the digest.
		param.put("password", cypherString(password));
		Map<String, Object> result = loginDAO.checkAccount(param);
		
		Map<String, Object> one = (Map) result.get("ONE");
		// A row counts as a match only when its loginPassword equals the hash; only then is the
		// approval status consulted.
		if (one != null && param.get("password").equals(one.get("loginPassword"))) {
			String usrSts = (String) one.get("approveYn");
			if ("Y".equals(usrSts)) {
				result.put("SUCCESS", true);
				result.put("MESSAGE", "로그인 성공");
				
				Map<String, String> params = new HashMap();
				params.put("userId", (String) one.get("userId"));
				// The profile is fetched by the userId of the matched row, not by the submitted
				// login ID.
				Map<String, Object> userInfo = loginDAO.selectUserInfo(params);
				result.put("userInfo", userInfo.get("ONE"));
			} else {
				result.put("SUCCESS", false);
				result.put("MESSAGE", "승인되지 않은 아이디 입니다.");
			}
		} else {
			result.put("SUCCESS", false);
			
			if (one == null) {
				result.put("MESSAGE", "id가 존재하지 않습니다. ");
			} else {
				if (!param.get("password").equals(one.get("loginPassword"))) {
					result.put("MESSAGE", "password가 틀렸습니다.");
				}	
			}
		}
		return result;
	}
	
	@Override
	public Map<String, Object> findId(Map<String, String> param) throws Exception {
		Map<String, Object> result = loginDAO.findId(param);
		
		Map<String, Object> one = (Map) result.get("ONE");
		
		if (one != null) {
			String usrSts = (String) one.get("approveYn");
			if ("Y".equals(usrSts)) {
				result.put("SUCCESS", true);
				result.put("MESSAGE", "아이디찾기 성공");
				result.put("FINDED_ID", one.get("loginId"));
			} else {
				result.put("SUCCESS", false);
				// For an unapproved user the message embeds the found loginId, but FINDED_ID is
				// not set.
				result.put("MESSAGE", new StringBuilder("사용자(").append(one.get("loginId")).append(")는 승인대기 중 입니다.").toString());				
			}
		} else {
			result.put("SUCCESS", false);					
			if (one == null) {
				result.put("MESSAGE", "사용자를 찾을 수 없습니다.");
			}
		}
		
		return result;
	}
	
	@Override
	public Map<String, Object> checkLoginId(Map<String, String> param) throws Exception {
		Map<String, Object> result = loginDAO.checkLoginId(param);
		
		Map<String, Object> one = (Map) result.get("ONE");
		
		// No matching row means the login ID is free, so SUCCESS is true only in that case.
		if (one == null) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "아이디를 사용할 수 있습니다.");
		} else {
			result.put("SUCCESS", false);					
			result.put("MESSAGE", "아이디 사용자가 이미 있습니다.");
		}
		
		return result;
	}
	
	@Override
	public Map<String, Object> resetPassword(Map<String, String> param) throws Exception {
		// a temporary password of ten letters and digits
		SecureRandom rd = new SecureRandom();
		// Leaves out I, O, l, o, 0 and 1, giving 56 choices for each of the ten positions.
		String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
		StringBuilder tempPassBuilder = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			tempPassBuilder.append(chars.charAt(rd.nextInt(chars.length())));
		}
		String tempPass = tempPassBuilder.toString();
		log.debug("temporary password generated");
		
		// The password is generated before the lookup and is discarded when no user or the
		// protected account is found.
		Map<String, Object> result = loginDAO.findUserId(param);
		Map<String, Object> one = (Map) result.get("ONE");
		if (one == null) {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "사용자를 찾을 수 없습니다.");
		} else {
			// the system administrator account cannot be reset
			if ("0000000000001".equals(one.get("userId"))) {
				result.put("SUCCESS", false);
				result.put("MESSAGE", "시스템관리자의 패스워드는 재설정할 수 없습니다.");
			} else {
				param.put("loginPassword", cypherString(tempPass));
				// Both the hash and the plain value go into param for the update statement, with
				// userId taken from the found row.
				param.put("resetPassword", tempPass);
				param.put("userId", (String) one.get("userId"));
				// result is replaced by the DAO's CNT map, so the lookup's ONE entry is not in the
				// reply.
				result = loginDAO.resetPassword(param);
				Integer cnt = (Integer) result.get("CNT");
				
				if (cnt != null) {
					if (cnt > 0) {
						result.put("SUCCESS", true);
						result.put("MESSAGE", "비밀번호 재설정 성공");
						// TEMPPASS lets the controller email the plain password; the controller
						// removes it afterwards.
						result.put("TEMPPASS", tempPass);
					} else {
						result.put("SUCCESS", false);
						result.put("MESSAGE", "비밀번호 재설정 실패");						
					}
				}
			}
		}
		
		return result;
	}
	
	@Override
	public Map<String, Object> signin(Map<String, Object> param) throws Exception {
		String plainPassword = (String) param.get("password");
		param.put("password", cypherString(plainPassword));
		Map<String, Object> result = loginDAO.signin(param);
		
		// SUCCESS depends only on CNT being non-null, and CNT is read as a String.
		String cnt = (String) result.get("CNT");
		if (cnt != null) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "회원가입되었습니다.");
		} else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "회원가입에 실패하였습니다. 잠시 후 다시 시도바랍니다.");
		}
		
		return result;
	}
	
	/**
	 * Hashes the platform-default bytes of plain with SHA-256 and returns 64 lowercase hex
	 * characters.
	 */
	public String cypherString(String plain) throws Exception {
		String cypher = "";
		MessageDigest md = null;
		md = MessageDigest.getInstance("SHA-256");
		md.update(plain.getBytes());
		
		byte[] byteData = md.digest();
		
		// hex encoding, two digits per byte
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < byteData.length; i++) {
			// Adding 0x100 forces three hex digits, so substring(1) keeps two with any leading
			// zero; for example, byte 0x0a gives 10a, then 0a.
			sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
		}
		
		cypher = sb.toString();
		
		return cypher;
	}
}
