/*
 * Drives the common-code admin screens through MockMvc with an admin session. Code groups and the
 * codes inside them each go through a free-id check, insert, update and delete, and the reads are
 * checked after each change. setUp makes a fresh group id before every test, so runs do not trip
 * over rows left by earlier runs, and a repeated id shows up as the check endpoints answering
 * SUCCESS false. The paging test instead reads the fixed group LN1000, which must already hold its
 * rows.
 */
package egovframework.rte.dsdsm.cmmcode;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class CodeControllerTest extends WebTestSupport {

	/**
	 * Both fields are rebuilt before every test by setUp.
	 */
	private MockHttpSession session;
	private String groupId;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		// The id is "G" followed by the nanosecond clock modulo 100000000; for example, a clock of
		// 123456789012 gives "G56789012".
		groupId = "G" + (System.nanoTime() % 100000000);
	}

	@Test
	public void codeGroupCycle() throws Exception {
		mvc.perform(get("/cmmcode/codeGenList.do").session(session)).andExpect(view().name("/dsdsm/cmmcode/codeGenList"));
		mvc.perform(get("/cmmcode/codeGenReg.do").session(session)).andExpect(view().name("/dsdsm/cmmcode/codeGenReg"));
		// Before the insert, checkCodeId answers true, meaning the id is free; after it, the same
		// call answers false.
		mvc.perform(post("/cmmcode/checkCodeId.json").param("codeid", groupId).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// One endpoint does all three group actions, chosen by gbn: S inserts, U updates and D
		// deletes.
		mvc.perform(post("/cmmcode/codeGenEdit.json").param("gbn", "S").param("codeid", groupId).param("codeidnm", "시험그룹").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(post("/cmmcode/checkCodeId.json").param("codeid", groupId).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		// Searching by the unique group id must match exactly one row, so listCount is 1.
		mvc.perform(get("/cmmcode/getCodeGenList.do").param("pageNo", "1").param("pageSize", "10").param("searchKeyword", groupId).session(session))
			.andExpect(jsonPath("$.list[0].codeidnm").value("시험그룹"))
			.andExpect(jsonPath("$.page.listCount").value(1));
		mvc.perform(post("/cmmcode/codeGenEdit.json").param("gbn", "U").param("codeid", groupId).param("codeidnm", "바뀐그룹").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/cmmcode/codeGenView.do").param("codeid", groupId).session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("codeidnm", "바뀐그룹"))));
		// The answer to this code insert is not asserted; only the detail list below shows that
		// code A went in.
		mvc.perform(post("/cmmcode/codeEdit.json").param("gbn", "S").param("codeid", groupId).param("code", "A").param("codenm", "에이").session(session));
		mvc.perform(get("/cmmcode/getCodeGenDetailList.do").param("codeid", groupId).param("pageNo", "1").param("pageSize", "10").session(session))
			.andExpect(jsonPath("$.list[0].code").value("A"));

		// After the group is deleted, its detail list is empty, so code A is no longer listed
		// under it.
		mvc.perform(post("/cmmcode/codeGenEdit.json").param("gbn", "D").param("codeid", groupId).session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/cmmcode/getCodeGenDetailList.do").param("codeid", groupId).param("pageNo", "1").param("pageSize", "10").session(session))
			.andExpect(jsonPath("$.list", hasSize(0)));
		// Updating a group that no longer exists answers SUCCESS false.
		mvc.perform(post("/cmmcode/codeGenEdit.json").param("gbn", "U").param("codeid", groupId).param("codeidnm", "x").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
	}

	@Test
	public void codeCycle() throws Exception {
		// This only creates the parent group for the codes below, so its answer is not checked.
		mvc.perform(post("/cmmcode/codeGenEdit.json").param("gbn", "S").param("codeid", groupId).param("codeidnm", "코드그룹").session(session));
		mvc.perform(get("/cmmcode/codeList.do").session(session)).andExpect(view().name("/dsdsm/cmmcode/codeList"));
		// Given a codeid, the registration page offers a group list that includes the new group.
		mvc.perform(get("/cmmcode/codeReg.do").param("codeid", groupId).session(session))
			.andExpect(model().attribute("codeGenList", hasItem(Matchers.<Object, Object>hasEntry("codeid", groupId))));
		mvc.perform(post("/cmmcode/checkCode.json").param("codeid", groupId).param("code", "A").session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// sortord is sent empty on insert; the update below sends "5", and the view then holds the
		// number 5, not the string.
		mvc.perform(post("/cmmcode/codeEdit.json").param("gbn", "S").param("codeid", groupId).param("code", "A").param("codenm", "에이").param("sortord", "").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(post("/cmmcode/checkCode.json").param("codeid", groupId).param("code", "A").session(session)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(post("/cmmcode/codeEdit.json").param("gbn", "U").param("codeid", groupId).param("code", "A").param("codenm", "에이2").param("sortord", "5").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/cmmcode/codeView.do").param("codeid", groupId).param("code", "A").session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("sortord", 5))));
		mvc.perform(get("/cmmcode/getCodeList.do").param("codeid", groupId).param("pageNo", "1").param("pageSize", "10").session(session))
			.andExpect(jsonPath("$.list[0].codenm").value("에이2"));
		// This endpoint takes the camel-case parameter codeId and answers codeNm, unlike the
		// lower-case codeid and codenm of the admin endpoints.
		mvc.perform(get("/cmmcode/getCmmCode.do").param("codeId", groupId).session(session)).andExpect(jsonPath("$.cmmCode[0].codeNm").value("에이2"));
		// This relies on existing job codes in which the first one listed is J01.
		mvc.perform(get("/cmmcode/getJobCdList.json").session(session)).andExpect(jsonPath("$.list[0].jobCd").value("J01"));

		mvc.perform(post("/cmmcode/codeEdit.json").param("gbn", "D").param("codeid", groupId).param("code", "A").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// Once code A is deleted, the group holds no codes, and a second delete of the same code
		// answers false.
		mvc.perform(get("/cmmcode/getCmmCode.do").param("codeId", groupId).session(session)).andExpect(jsonPath("$.cmmCode", hasSize(0)));
		mvc.perform(post("/cmmcode/codeEdit.json").param("gbn", "D").param("codeid", groupId).param("code", "A").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
	}

	@Test
	public void pagingSplitsTheListIntoPages() throws Exception {
		// Page 2 at size 2 holding one row, with pageCount 2, means LN1000 holds exactly three
		// codes (three rows over pages of two make two pages, the second with one row), and the
		// third in list order is "03".
		mvc.perform(get("/cmmcode/getCodeList.do").param("codeid", "LN1000").param("pageNo", "2").param("pageSize", "2").session(session))
			.andExpect(jsonPath("$.list", hasSize(1)))
			.andExpect(jsonPath("$.list[0].code").value("03"))
			.andExpect(jsonPath("$.page.pageCount").value(2));
	}
}
