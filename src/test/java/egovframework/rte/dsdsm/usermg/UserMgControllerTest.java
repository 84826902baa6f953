/*
 * Tests the user-management screens against a fresh approved user made before each test:
 * self-service profile and password changes, administrator approval, editing, temporary-password
 * view and removal, and the org-chart and contact lists. Profile changes are checked both in the
 * database and in the userInfo session map, which the server rewrites after an update. Each user
 * gets a clock-derived id, so tests do not see each other's users.
 */
package egovframework.rte.dsdsm.usermg;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class UserMgControllerTest extends WebTestSupport {

	/**
	 * Written verbatim into login_password by setUp.
	 */
	private static final String USER_PASSWORD = "831532920cf2cc9e494e7e20952edcdd65a4aa9b3a7f43311c1b787b6fadb29f";

	private String userId;
	private String loginId;

	/** An approved user with the password user1234, duty D01 and job J01. */
	@Before
	public void setUp() {
		// Formats u plus 13 zero-padded clock digits, e.g. u0000123456789; the user id is those 13
		// digits, the same width as the admin id 0000000000001.
		loginId = String.format("u%013d", System.nanoTime() % 10000000000000L);
		userId = loginId.substring(loginId.length() - 13);
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, dept_id, duty_cd, approve_yn) VALUES (?, ?, ?, '사용자', 'D100', 'D01', 'Y')",
				userId, loginId, USER_PASSWORD);
		// One job row and one role row give the profile update something to replace.
		jdbc.update("INSERT INTO tb_user_job VALUES (?, 'J01')", userId);
		jdbc.update("INSERT INTO tb_user_role VALUES (?, 'USER000')", userId);
	}

	@Test
	public void myInfoReplacesJobsAndRolesAndTheSessionFollows() throws Exception {
		MockHttpSession session = login(loginId, "user1234");
		mvc.perform(get("/usermg/modifyMyInfo.do").session(session))
			.andExpect(model().attribute("RANK_LIST", hasItem(Matchers.<Object, Object>hasEntry("code", "01"))));
		// The post names a single job and role, and the checks after it expect the old J01 and
		// USER000 rows to be replaced, not added to.
		mvc.perform(post("/usermg/modifyMyInfo.json").session(session).param("userId", userId).param("name", "새이름")
				.param("deptId", "D200").param("dutyCd", "D02").param("jobCd", "J02").param("isDutyCdChanged", "true").param("role", "MANAGER000"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));

		assertEquals("J02", jdbc.queryForObject("SELECT string_agg(job_cd, ',') FROM tb_user_job WHERE user_id = ?", String.class, userId));
		assertEquals("MANAGER000", jdbc.queryForObject("SELECT string_agg(role_id, ',') FROM tb_user_role WHERE user_id = ?", String.class, userId));
		// The session's userInfo must follow the update without a new login; jobCd is held there
		// as an array.
		Map<?, ?> userInfo = (Map<?, ?>) session.getAttribute("userInfo");
		assertEquals("새이름", userInfo.get("name"));
		assertEquals("D200", userInfo.get("deptId"));
		assertArrayEquals(new String[] {"J02"}, (String[]) userInfo.get("jobCd"));

		// another user's id changes only this user; keys the update does not write stay in the session
		mvc.perform(post("/usermg/modifyMyInfo.json").session(session).param("userId", "0000000000001").param("name", "남의이름")
				.param("loginId", "admin").param("businessId", "B999").param("dutyCd", "D02").param("jobCd", "J02"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// The name lands on the logged-in user even though userId named the admin, and the admin
		// keeps its seeded name.
		assertEquals("남의이름", jdbc.queryForObject("SELECT name FROM tb_user WHERE user_id = ?", String.class, userId));
		assertEquals("시스템관리자", jdbc.queryForObject("SELECT name FROM tb_user WHERE user_id = '0000000000001'", String.class));
		// loginId keeps its value from login although admin was posted, and the posted businessId
		// B999 never appears.
		userInfo = (Map<?, ?>) session.getAttribute("userInfo");
		assertEquals(loginId, userInfo.get("loginId"));
		assertNull(userInfo.get("businessId"));
	}

	@Test
	public void myPasswordRefusesAWrongCurrentOneAndTheNewOneLogsIn() throws Exception {
		MockHttpSession session = login(loginId, "user1234");
		mvc.perform(get("/usermg/modifyMyPassword.do").session(session)).andExpect(view().name("/dsdsm/usermg/modifyMyPassword"));
		// A wrong current password answers this message and, as the next post shows, leaves
		// user1234 valid.
		mvc.perform(post("/usermg/modifyMyPassword.json").session(session).param("current", "wrong").param("modified", "next5678"))
			.andExpect(jsonPath("$.result.MESSAGE").value("현재비밀번호가 일치하지 않습니다."));
		mvc.perform(post("/usermg/modifyMyPassword.json").session(session).param("current", "user1234").param("modified", "next5678"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// The redirect to the main page shows the new password now logs in.
		mvc.perform(post("/login/checkAccount.do").param("id", loginId).param("password", "next5678")).andExpect(redirectedUrl("/main/main.do"));
	}

	@Test
	public void administrationApprovesEditsAndRemovesUsers() throws Exception {
		MockHttpSession admin = loginAdmin();
		// Unapproving the user and giving it a reset password lets the list filter on approveYn N
		// and the temporary-password page show 12345.
		jdbc.update("UPDATE tb_user SET approve_yn = 'N', reset_password = '12345' WHERE user_id = ?", userId);
		mvc.perform(get("/usermg/listUsers.do").session(admin)).andExpect(model().attribute("APPROVAL_LIST", Matchers.containsString("미승인")));
		// Other users may share the name, so the JSONPath filter picks this userId out of the
		// page.
		mvc.perform(get("/usermg/selectUsers.json").param("pageNo", "1").param("pageSize", "5").param("name", "사용자").param("approveYn", "N").session(admin))
			.andExpect(jsonPath("$.list[?(@.userId == '" + userId + "')].loginId").value(hasItem(loginId)));
		mvc.perform(post("/usermg/approveUser.json").param("userId", userId).param("role", "USER000").session(admin))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// Once approved, the user can log in again.
		mvc.perform(post("/login/checkAccount.do").param("id", loginId).param("password", "user1234")).andExpect(redirectedUrl("/main/main.do"));

		mvc.perform(get("/usermg/modifyOtherInfo.do").param("userId", userId).session(admin))
			.andExpect(model().attribute("userInfo", Matchers.<String, Object>hasEntry("loginId", loginId)));
		// jobCd given twice binds as two values, J01 and J02.
		mvc.perform(post("/usermg/modifyOtherInfo.json").session(admin).param("userId", userId).param("name", "바뀐이").param("dutyCd", "D01").param("jobCd", "J01", "J02"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		assertEquals("바뀐이", jdbc.queryForObject("SELECT name FROM tb_user WHERE user_id = ?", String.class, userId));
		mvc.perform(get("/usermg/viewTempPassword.do").param("userId", userId).session(admin))
			.andExpect(model().attribute("userInfo", Matchers.<String, Object>hasEntry("resetPassword", "12345")));

		// delYn F answers this message and removes the user, so a later login reports the id as
		// unknown.
		mvc.perform(post("/usermg/removeUser.json").param("userId", userId).param("delYn", "F").session(admin))
			.andExpect(jsonPath("$.result.MESSAGE").value("강퇴처리 성공"));
		mvc.perform(post("/login/checkAccount.do").param("id", loginId).param("password", "user1234"))
			.andExpect(model().attribute("MESSAGE", "id가 존재하지 않습니다. "));

		// an unknown user: nothing changes, and the answer says so
		mvc.perform(post("/usermg/removeUser.json").param("userId", "NO-SUCH-USER").param("delYn", "F").session(admin))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
		// Unknown ids report false for approval and editing too, so a call that changed nothing is
		// not reported as success.
		mvc.perform(post("/usermg/approveUser.json").param("userId", "NO-SUCH-USER").param("role", "USER000").session(admin))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(post("/usermg/modifyOtherInfo.json").session(admin).param("userId", "NO-SUCH-USER").param("name", "없음").param("dutyCd", "D01").param("jobCd", "J01"))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
	}

	@Test
	public void orgChartAndEmergencyContactsFromUsersAndDepartments() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/usermg/orgChart.do").session(session)).andExpect(view().name("/dsdsm/usermg/orgChart"));
		mvc.perform(get("/usermg/emergencyContact.do").session(session)).andExpect(view().name("/dsdsm/usermg/emergencyContact"));
		// The generic JSON endpoint runs the named query; the department tree expects D100 under
		// D000, and the user list expects this D100 user with department name 개발팀.
		mvc.perform(get("/main/getCmmJsonList.json").param("sqlGbn", "CommonData.getDeptCode").session(session))
			.andExpect(jsonPath("$.tree[?(@.id == 'D100')].parent").value(hasItem("D000")));
		mvc.perform(get("/main/getCmmJsonList.json").param("sqlGbn", "CommonData.getUserList").session(session))
			.andExpect(jsonPath("$.tree[?(@.userId == '" + userId + "')].deptName").value(hasItem("개발팀")));
	}
}
