package egovframework.rte.dsdsm.login;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.util.Arrays;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class LoginControllerTest extends WebTestSupport {

	@Test
	public void loginPageShowsTheEnvironmentRows() throws Exception {
		mvc.perform(get("/login/login.do"))
			.andExpect(status().isOk())
			.andExpect(forwardedUrl("/WEB-INF/jsp//dsdsm/login/login.jsp"))
			.andExpect(model().attribute("ENV", hasItem(Matchers.<Object, Object>hasEntry("envName", "SITE_TITLE"))));
	}

	@Test
	public void rightPasswordPutsTheUserIntoTheSession() throws Exception {
		MockHttpSession session = (MockHttpSession) mvc.perform(post("/login/checkAccount.do").param("id", "admin").param("password", "admin1234"))
			.andExpect(redirectedUrl("/main/main.do"))
			.andReturn().getRequest().getSession();

		Map<?, ?> userInfo = (Map<?, ?>) session.getAttribute("userInfo");
		assertEquals("0000000000001", userInfo.get("userId"));
		assertEquals("D000", userInfo.get("deptId"));
		assertEquals(Arrays.asList("J01"), Arrays.asList((String[]) userInfo.get("jobCd")));
		assertNull(userInfo.get("roles"));
		assertEquals(Arrays.asList("SYSMANAGER"), session.getAttribute("ROLES"));
	}

	@Test
	public void refusedLoginsComeBackWithTheMessage() throws Exception {
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, approve_yn) VALUES (?, ?, ?, ?, 'N') ON CONFLICT DO NOTHING",
				"T000000000001", "waiting", "831c237928e6212bedaa4451a514ace3174562f6761f6a157a2fe5082b36e2fb", "대기자");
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
		mvc.perform(get("/main/main.do")).andExpect(redirectedUrl("/login/login.do"));
		mvc.perform(get("/main/getSrSummary.json")).andExpect(redirectedUrl("/cmm/jsonError.do"));
		mvc.perform(get("/cmm/jsonError.do")).andExpect(forwardedUrl("/WEB-INF/jsp//dsdsm/cmmn/jsonError.jsp"));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/login/logout.do").session(session)).andExpect(redirectedUrl("/login/login.do"));
		assertTrue(session.isInvalid());
	}

	@Test
	public void helpAnswers() throws Exception {
		mvc.perform(get("/help.do")).andExpect(status().isOk()).andExpect(forwardedUrl("/WEB-INF/jsp/help.jsp"));
	}

	@Test
	public void jsonRequestThatFailsIsAnsweredByTheJsonErrorView() throws Exception {
		mvc.perform(get("/main/getCmmJsonList.json").param("sqlGbn", "MainView.noSuchStatement").session(loginAdmin()))
			.andExpect(view().name("/dsdsm/cmmn/jsonError"))
			.andExpect(request -> assertTrue(String.valueOf(request.getRequest().getAttribute("MESSAGE")).contains("noSuchStatement")));
	}
}
