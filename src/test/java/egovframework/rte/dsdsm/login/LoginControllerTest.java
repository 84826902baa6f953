/*
 * Covers the login controller: the login page, the session contents after a correct login, refusal
 * messages, main-page widgets, redirects without a session, logout, help, JSON errors, sign-up,
 * find-id and password reset. A GreenMail SMTP rule on port 3125 receives reset mails. The reset
 * test points the EMAIL_PORT row at that port, then at 3126, where nothing listens, to get the
 * failure answer. Sign-up ids end in nanoTime so reruns on the same database don't collide, and
 * the signin helper asserts success before returning the id for later queries.
 */
package egovframework.rte.dsdsm.login;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.util.Arrays;
import java.util.Map;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.internet.MimeMessage;

import org.hamcrest.Matchers;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class LoginControllerTest extends WebTestSupport {

	/** The SMTP stand-in, on the port that the test's EMAIL_PORT row names. */
	@Rule
	public final GreenMailRule smtp = new GreenMailRule(new ServerSetup(3125, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@Test
	public void loginPageShowsTheEnvironmentRows() throws Exception {
		mvc.perform(get("/login/login.do"))
			.andExpect(status().isOk())
			.andExpect(forwardedUrl("/WEB-INF/jsp//dsdsm/login/login.jsp"))
			.andExpect(model().attribute("ENV", hasItem(Matchers.<Object, Object>hasEntry("envName", "SITE_TITLE"))));
	}

	@Test
	public void rightPasswordPutsTheUserIntoTheSession() throws Exception {
		// A correct login answers with a redirect and no model, so the session is read from the
		// request.
		MockHttpSession session = (MockHttpSession) mvc.perform(post("/login/checkAccount.do").param("id", "admin").param("password", "admin1234"))
			.andExpect(redirectedUrl("/main/main.do"))
			.andReturn().getRequest().getSession();

		Map<?, ?> userInfo = (Map<?, ?>) session.getAttribute("userInfo");
		assertEquals("0000000000001", userInfo.get("userId"));
		assertEquals("D000", userInfo.get("deptId"));
		// jobCd is stored as a String array, so both sides are wrapped in lists to compare by
		// content.
		assertEquals(Arrays.asList("J01"), Arrays.asList((String[]) userInfo.get("jobCd")));
		// Roles live in the separate ROLES session attribute, not inside userInfo.
		assertNull(userInfo.get("roles"));
		assertEquals(Arrays.asList("SYSMANAGER"), session.getAttribute("ROLES"));
	}

	@Test
	public void refusedLoginsComeBackWithTheMessage() throws Exception {
		// The user has approve_yn N, and ON CONFLICT keeps reruns from failing on this fixed id.
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, approve_yn) VALUES (?, ?, ?, ?, 'N') ON CONFLICT DO NOTHING",
				"T000000000001", "waiting", "831c237928e6212bedaa4451a514ace3174562f6761f6a157a2fe5082b36e2fb", "대기자");
		// Each case holds id, password and the expected MESSAGE: a wrong password, an unknown id,
		// an unapproved user and an empty password.
		String[][] cases = {
			{"admin", "wrong", "password가 틀렸습니다."},
			{"nobody", "admin1234", "id가 존재하지 않습니다. "},
			{"waiting", "user1234", "승인되지 않은 아이디 입니다."},
			{"admin", "", "아이디와 패스워드를 모두 입력해야합니다."},
		};
		for (String[] c : cases) {
			mvc.perform(post("/login/checkAccount.do").param("id", c[0]).param("password", c[1]))
				.andExpect(view().name("/dsdsm/login/login"))
				.andExpect(model().attribute("MESSAGE", c[2]))
				.andExpect(request -> assertNull(request.getRequest().getSession().getAttribute("userInfo")));
		}
	}

	@Test
	public void mainPageShowsTheWidgetsOfTheUsersRoles() throws Exception {
		mvc.perform(get("/main/main.do").session(loginAdmin()))
			.andExpect(view().name("main"))
			.andExpect(model().attribute("WIDGET_PERMISSION", Arrays.asList("SR", "DIS", "NO", "SC")))
			.andExpect(model().attribute("permission", "|SR|DIS|NO|SC"));
	}

	@Test
	public void guardedPagesWithoutSessionGoToLoginOrJsonError() throws Exception {
		// Without a session, page requests are sent to the login page and .json requests to the
		// JSON error page, which itself opens without a session.
		mvc.perform(get("/main/main.do")).andExpect(redirectedUrl("/login/login.do"));
		mvc.perform(get("/main/getSrSummary.json")).andExpect(redirectedUrl("/cmm/jsonError.do"));
		mvc.perform(get("/cmm/jsonError.do")).andExpect(forwardedUrl("/WEB-INF/jsp//dsdsm/cmmn/jsonError.jsp"));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/login/logout.do").session(session)).andExpect(redirectedUrl("/login/login.do"));
		// MockHttpSession records invalidation, so this checks that the session was invalidated,
		// not just that attributes were removed.
		assertTrue(session.isInvalid());
	}

	@Test
	public void helpAnswers() throws Exception {
		mvc.perform(get("/help.do")).andExpect(status().isOk()).andExpect(forwardedUrl("/WEB-INF/jsp/help.jsp"));
	}

	@Test
	public void jsonRequestThatFailsIsAnsweredByTheJsonErrorView() throws Exception {
		// The sqlGbn names a statement that does not exist; the failure must come back as the
		// jsonError view, with the statement name in MESSAGE.
		mvc.perform(get("/main/getCmmJsonList.json").param("sqlGbn", "MainView.noSuchStatement").session(loginAdmin()))
			.andExpect(view().name("/dsdsm/cmmn/jsonError"))
			.andExpect(request -> assertTrue(String.valueOf(request.getRequest().getAttribute("MESSAGE")).contains("noSuchStatement")));
	}

	/**
	 * Registers a user with a fixed password, department, rank and duty and the two jobs J01 and
	 * J02, and asserts SUCCESS true with CNT given as a string. It returns loginId unchanged.
	 */
	private String signin(String loginId, String name, String email) throws Exception {
		mvc.perform(post("/login/signin.json").param("loginId", loginId).param("password", "pw1234").param("name", name)
				.param("email", email).param("deptId", "D100").param("rankCd", "01").param("dutyCd", "D01").param("jobCd", "J01", "J02"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true))
			.andExpect(jsonPath("$.result.CNT").isString());
		return loginId;
	}

	@Test
	public void signinCreatesAnUnapprovedUserWithHisJobs() throws Exception {
		mvc.perform(get("/login/signin.do"))
			.andExpect(view().name("/dsdsm/login/signin"))
			.andExpect(model().attribute("RANK_LIST", hasItem(Matchers.<Object, Object>hasEntry("code", "01"))))
			.andExpect(model().attribute("DUTY_LIST", hasItem(Matchers.<Object, Object>hasEntry("code", "D02"))))
			.andExpect(model().attribute("JOB_LIST", Matchers.containsString("\"jobCd\":\"J01\"")))
			.andExpect(model().attribute("DEPT_CODE", Matchers.containsString("\"id\":\"D100\"")));
		String loginId = "new" + System.nanoTime();
		// The id check answers true while the id is free and false once the sign-up below has
		// stored it.
		mvc.perform(post("/login/checkLoginId.json").param("loginId", loginId)).andExpect(jsonPath("$.result.SUCCESS").value(true));

		signin(loginId, "신규", loginId + "@example.com");

		mvc.perform(post("/login/checkLoginId.json").param("loginId", loginId)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		// Both job codes must be stored in tb_user_job, read back in the order J01, J02.
		assertEquals(Arrays.asList("J01", "J02"), jdbc.queryForList(
				"SELECT job_cd FROM tb_user_job j JOIN tb_user u USING (user_id) WHERE login_id = ? ORDER BY job_cd", String.class, loginId));
		// New sign-ups start unapproved, so logging in right away gets the unapproved message
		// instead of a redirect.
		mvc.perform(post("/login/checkAccount.do").param("id", loginId).param("password", "pw1234"))
			.andExpect(model().attribute("MESSAGE", "승인되지 않은 아이디 입니다."));
	}

	@Test
	public void findIdTellsFoundWaitingAndUnknown() throws Exception {
		mvc.perform(post("/login/findId.json").param("name", "시스템관리자").param("email", "admin@localhost"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true))
			.andExpect(jsonPath("$.result.FINDED_ID").value("admin"));
		// nanoTime is read twice, so the email's number can differ from the login id's; the email
		// is therefore read back from the table rather than rebuilt.
		String loginId = signin("wait" + System.nanoTime(), "대기", "wait" + System.nanoTime() + "@example.com");
		String email = jdbc.queryForObject("SELECT email FROM tb_user WHERE login_id = ?", String.class, loginId);
		mvc.perform(post("/login/findId.json").param("name", "대기").param("email", email))
			.andExpect(jsonPath("$.result.SUCCESS").value(false))
			.andExpect(jsonPath("$.result.MESSAGE").value("사용자(" + loginId + ")는 승인대기 중 입니다."));
		mvc.perform(post("/login/findId.json").param("name", "없는사람").param("email", "none@example.com"))
			.andExpect(jsonPath("$.result.MESSAGE").value("사용자를 찾을 수 없습니다."));
	}

	@Test
	public void resetPasswordMailsATemporaryPasswordThatLogsIn() throws Exception {
		// Points the mail port setting at the GreenMail port before the reset is requested.
		jdbc.update("UPDATE tb_env SET env_value = '3125' WHERE env_name = 'EMAIL_PORT'");
		smtp.setUser("dsdsm@localhost", "dsdsm", "dsdsm");
		String loginId = signin("reset" + System.nanoTime(), "재설정", "reset@example.com");
		// Approval is set directly in the table so the reset runs for an approved user.
		jdbc.update("UPDATE tb_user SET approve_yn = 'Y' WHERE login_id = ?", loginId);

		// EMAIL_SENDED comes back as the string "true" or "false", not a JSON boolean, and the
		// temporary password must appear only in the mail, never in this answer.
		mvc.perform(post("/login/resetPassword.json").param("loginId", loginId).param("name", "재설정").param("email", "reset@example.com"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true))
			.andExpect(jsonPath("$.result.EMAIL_SENDED").value("true"))
			.andExpect(jsonPath("$.result.TEMPPASS").doesNotExist());

		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("reset@example.com", ((javax.mail.internet.InternetAddress) mail.getAllRecipients()[0]).getAddress());
		// The trimmed mail body is taken as the temporary password; it must be at least 10
		// characters long and must log in.
		String temporary = GreenMailUtil.getBody(mail).trim();
		assertTrue(temporary, temporary.length() >= 10);
		mvc.perform(post("/login/checkAccount.do").param("id", loginId).param("password", temporary))
			.andExpect(redirectedUrl("/main/main.do"));

		// no mail server on the port: the answer says the mail did not go out
		jdbc.update("UPDATE tb_env SET env_value = '3126' WHERE env_name = 'EMAIL_PORT'");
		mvc.perform(post("/login/resetPassword.json").param("loginId", loginId).param("name", "재설정").param("email", "reset@example.com"))
			.andExpect(jsonPath("$.result.SUCCESS").value(false))
			.andExpect(jsonPath("$.result.EMAIL_SENDED").value("false"));
	}

	@Test
	public void resetPasswordRefusesTheAdministratorAndUnknownUsers() throws Exception {
		mvc.perform(post("/login/resetPassword.json").param("loginId", "admin").param("name", "시스템관리자").param("email", "admin@localhost"))
			.andExpect(jsonPath("$.result.SUCCESS").value(false))
			.andExpect(jsonPath("$.result.MESSAGE").value("시스템관리자의 패스워드는 재설정할 수 없습니다."));
		mvc.perform(post("/login/resetPassword.json").param("loginId", "nobody").param("name", "x").param("email", "x@example.com"))
			.andExpect(jsonPath("$.result.MESSAGE").value("사용자를 찾을 수 없습니다."));
		// Neither refusal may send mail, and the server starts empty for each test, so the count
		// must be zero.
		assertEquals(0, smtp.getReceivedMessages().length);
	}
}
