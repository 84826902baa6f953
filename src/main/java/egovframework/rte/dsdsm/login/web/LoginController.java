/*
 * Maps the login pages and their JSON endpoints to LoginService, putting each service reply under
 * result and rendering it with jsonView. checkAccount validates input and logs in through the
 * service. On success it stores userInfo, databaseType and ROLES in the HTTP session and redirects
 * to the main page, and logout invalidates that session. resetPassword.json emails the temporary
 * password using SMTP settings read from the EMAIL environment group, and the signin page loads
 * rank, job, duty and department codes for its form.
 */
package egovframework.rte.dsdsm.login.web;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmm.util.CryptoUtil;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.login.service.LoginService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.apache.commons.mail.DefaultAuthenticator;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.SimpleEmail;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class LoginController {
	Logger log = LogManager.getLogger();
	
	@Resource(name="LoginService")
	private LoginService loginService;
	
	@Resource(name="CommonDataService")
	private CommonDataService commonDataService;
	
	@Resource(name="CodeService")
	private CodeService codeService;
	
	@Resource(name="cryptoUtil")
	CryptoUtil cryptoUtil;
	
	@RequestMapping("/login/login.do")
	public String login(ModelMap map) throws Exception {
		// checkAccount adds ENV as well, so the login view renders the same way after a failed
		// attempt.
		map.put("ENV", commonDataService.getEnvForModify());
		return "/dsdsm/login/login";
	}
	
	@RequestMapping("/help.do")
	public void help() {
	}
	
	@RequestMapping("/login/findId.do")
	public String findId() {
		return "/dsdsm/login/findId";
	}
	
	@RequestMapping("/login/findId.json")
	public String findedIdResult(@RequestParam Map<String, String> param, ModelMap map) throws Exception {
		log.debug("name=" + param.get("name"));
		Map<String, Object> result = loginService.findId(param);
		map.put("result", result);
		
		return "jsonView";
	}
	
	@RequestMapping("/login/checkLoginId.json")
	public String checkLoginId(@RequestParam Map<String, String> param, ModelMap map) throws Exception {
		Map<String, Object> result = loginService.checkLoginId(param);
		map.put("result", result);
		
		return "jsonView";
	}
	
	@RequestMapping("/login/resetPassword.do")
	public String resetPassword() {
		return "/dsdsm/login/resetPassword";
	}
	
	@RequestMapping("/login/resetPassword.json")
	public String resetPasswordResult(@RequestParam Map<String, String> param, ModelMap map) throws Exception {
		Map<String, Object> result = loginService.resetPassword(param);
		map.put("result", result);
		
		Boolean success = (Boolean) result.get("SUCCESS");
		
		// success is unboxed, so the reply is expected to carry SUCCESS; mail is sent only when it
		// is true.
		if (success) {
			Map<String, Object> env = commonDataService.getEnv(Arrays.asList("EMAIL"));
			
			SimpleEmail email = new SimpleEmail();
			
			email.setCharset("euc-kr");
			
			email.setHostName((String) env.get("EMAIL_HOST"));
			// The port is stored as a string and parsed here, and the mail password is stored
			// encrypted and decrypted through cryptoUtil.
			email.setSmtpPort(Integer.parseInt((String) env.get("EMAIL_PORT")));
			email.setAuthenticator(new DefaultAuthenticator((String) env.get("EMAIL_ID"), cryptoUtil.decrypt((String) env.get("EMAIL_PASSWORD"))));
			// Failures adding the recipient or sender are only printed, so the send is still
			// attempted.
			try {
				email.addTo(param.get("email"), param.get("name"));
			} catch (EmailException e) {
				e.printStackTrace();
			}
			
			try {
				email.setFrom((String) env.get("EMAIL_SENDER"), (String) env.get("EMAIL_SENDER_NAME"));
			} catch (EmailException e) {
				e.printStackTrace();
			}
			email.setSubject("변경된 비밀번호 통보입니다.");
			
			// The mail body is only the temporary password.
			email.setContent(result.get("TEMPPASS"), "text/plain; charset=euc-kr");
			
			try {
				email.send();
				result.put("EMAIL_SENDED", "true");
			} catch (EmailException e) {
				e.printStackTrace();
				// A failed send turns the reply into a failure even though the database update has
				// already run.
				result.put("SUCCESS", false);
				result.put("MESSAGE", "임시 비밀번호 메일을 보내지 못했습니다. 다시 시도바랍니다.");
				result.put("EMAIL_SENDED", "false");
			}
			// TEMPPASS is removed whether or not sending worked, and because this is the same map
			// placed in the model, the plain password never reaches the JSON view.
			result.remove("TEMPPASS");
		}
		
		return "jsonView";
	}
	
	@RequestMapping("/login/signin.do")
	public String singin(ModelMap map) throws Exception {
		Map<String, Object> param = null;
		Map<String, Object> codeMap = null;
		
		param = new HashMap();
		// Code group LN1000 feeds RANK_LIST and LN1200 feeds DUTY_LIST.
		param.put("codeId", "LN1000");
		codeMap = commonDataService.getCode(param);
		List<Map<String, Object>> rankList = (List<Map<String, Object>>) codeMap.get("LIST");
		
		List jobCds = codeService.getJobCdList();
		param = new HashMap();
		param.put("codeId", "LN1200");
		codeMap = commonDataService.getCode(param);
		List<Map<String, Object>> dutyList = (List<Map<String, Object>>) codeMap.get("LIST");
		List deptCodes = commonDataService.getDeptCode();
		
		// Job and department codes go to the view as JSON strings, while rank and duty lists stay
		// as Java lists.
		ObjectMapper mapper = new ObjectMapper();
		String deptCodesJsonStr = mapper.writeValueAsString(deptCodes);
		String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
		map.put("RANK_LIST", rankList);
		map.put("JOB_LIST", jobCdsJsonStr);
		map.put("DUTY_LIST", dutyList);
		map.put("DEPT_CODE", deptCodesJsonStr);
		
		return "/dsdsm/login/signin";
	}
	
	@RequestMapping("/login/signin.json")
	public String singinResult(@RequestParam("jobCd") String[] jobCd, @RequestParam Map<String, Object> param, ModelMap map) throws Exception {
		param.put("jobCd", jobCd);
		log.debug("password=" + (param.get("password") != null));
		Map<String, Object> result = loginService.signin(param);
		map.put("result", result);
		
		return "jsonView";
	}
	
	
	@RequestMapping("/login/checkAccount.do")
	public String checkAccount(HttpSession session, @RequestParam Map<String, String> param, ModelMap map) throws Exception {
		String result = "/dsdsm/login/login";
		String password = param.get("password");
		// The ID is trimmed but the password is not, and the log line records only whether the
		// password is present.
		String id = param.get("id") != null ? param.get("id").trim() : null;
		
		log.debug(
			new StringBuilder("password=")
				.append("(").append(password != null)
				.append("),id=")
				.append(id).append("(").append(id != null)
				.append(")").toString()
		);
		
		// Empty input is rejected before any query, and the login view is shown again with a
		// message.
		if (password == null || "".equals(password) || id == null || "".equals(id)) {
			map.put("MESSAGE", "아이디와 패스워드를 모두 입력해야합니다.");
		} else {
			Map<String, Object> sResult = loginService.checkAccount(param);
			
			Boolean success = (Boolean) sResult.get("SUCCESS");
			
			if (success) {
				// Role strings from the profile array are copied into a list stored as ROLES and
				// removed from userInfo before it goes into the session.
				Map userInfo = (Map) sResult.get("userInfo");
				List<String> roles = new ArrayList();
				
				if (userInfo.get("roles") != null) {
					for (String role : (String[]) userInfo.get("roles")) {
						roles.add(role);
					}
				}
				userInfo.remove("roles");
				session.setAttribute("userInfo", userInfo);
				// databaseType defaults to an empty string here, while the DAO falls back to
				// postgres.
				session.setAttribute("databaseType", StrUtil.nvl(EgovProperties.getProperty("Globals.DatabaseType"), ""));
				session.setAttribute("ROLES", roles);
				result = "redirect:/main/main.do";
			} else {
				// On failure the trimmed ID is returned to the form with the service's message.
				map.put("ID", id);
				map.put("MESSAGE", sResult.get("MESSAGE"));
			}
		}
		
		map.put("ENV", commonDataService.getEnvForModify());
		
		return result;
	}
	
	@RequestMapping("/login/logout.do")
	public String logout(HttpSession session) {
		// Drops userInfo, ROLES and every other session attribute.
		session.invalidate();
		
		return "redirect:/login/login.do";
	}
}
