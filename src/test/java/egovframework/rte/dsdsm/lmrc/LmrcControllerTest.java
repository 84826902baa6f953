/*
 * Walks one document through multipart registration with a file and two doc types, search, view,
 * edit, operation flag, step calls and delete, with a session from loginAdmin. The docNo returned
 * by registration is carried into every later call. The view page picks its view by document kind:
 * doc_gbn 100 opens the official view, and after the edit to 300 a view with docGbn 300 opens the
 * conference view. Midway a user with duty 900 is inserted and logged in to check regYn on the
 * list and view. After deletion the view lists nothing and a next-step call on the same number
 * answers SUCCESS false.
 */
package egovframework.rte.dsdsm.lmrc;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.jayway.jsonpath.JsonPath;

public class LmrcControllerTest extends WebTestSupport {

	@Test
	public void lmrcDocumentCycle() throws Exception {
		MockHttpSession session = loginAdmin();
		String title = "LMRC " + System.nanoTime();
		mvc.perform(get("/lmrc/lmrcList.do").session(session)).andExpect(model().attribute("regYn", "Y"));
		mvc.perform(get("/lmrc/lmrcRegist.do").session(session)).andExpect(view().name("/dsdsm/lmrc/official/lmrcReg"));
		// doc_type is sent twice, as 01 and 02, so two rows should land in tb_lmrc_type;
		// string_agg ordered by doc_type then yields exactly "01,02".
		String no = JsonPath.read(mvc.perform(multipart("/lmrc/lmrcReg.json").file(new MockMultipartFile("file", "l.txt", "text/plain", new byte[] {1}))
				.param("doc_gbn", "100").param("doc_type", "01", "02").param("title", title).param("job_cd", "J01").param("reg_id", "0000000000001").session(session))
			.andReturn().getResponse().getContentAsString(), "$.docNo");
		assertEquals("01,02", jdbc.queryForObject("SELECT string_agg(doc_type, ',' ORDER BY doc_type) FROM tb_lmrc_type WHERE no = ?", String.class, no));
		// checkDocNo answers false for a number that is already taken, which confirms that the
		// registration stored this one.
		mvc.perform(post("/lmrc/checkDocNo.json").param("doc_no", no).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(get("/lmrc/getList.do").param("pageNo", "1").param("pageSize", "10").param("title", title).session(session))
			.andExpect(jsonPath("$.list[0].no").value(no));
		mvc.perform(get("/lmrc/lmrcView.do").param("no", no).session(session))
			.andExpect(view().name("/dsdsm/lmrc/official/lmrcView")).andExpect(model().attribute("fileList", hasSize(1)));
		mvc.perform(get("/lmrc/lmrcEdit.do").param("no", no).session(session)).andExpect(view().name("/dsdsm/lmrc/official/lmrcEdit"));
		// Changing doc_gbn to 300 here is what makes the later view call with docGbn 300 resolve
		// to the conference view.
		mvc.perform(multipart("/lmrc/lmrcEdit.json").param("no", no).param("doc_gbn", "300").param("doc_type", "03").param("title", title).session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/lmrc/lmrcView.do").param("no", no).param("docGbn", "300").session(session)).andExpect(view().name("/dsdsm/lmrc/conference/conferenceView"));

		mvc.perform(get("/lmrc/changeOperYn.do").session(session)).andExpect(view().name("/dsdsm/lmrc/lmrcOperPop"));
		// This endpoint reports its outcome under result2, not result.
		mvc.perform(post("/lmrc/operYnEdit.json").param("no", no).param("operYn", "Y").session(session)).andExpect(jsonPath("$.result2.SUCCESS").value(true));
		mvc.perform(post("/lmrc/getCharger.json").session(session)).andExpect(jsonPath("$.options[*].text").value(hasItem("시스템관리자")));
		mvc.perform(post("/lmrc/lmrcStep.json").param("no", no).param("type", "R").param("gbn", "001").param("userId", "0000000000001").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// The next-step call has no check of its own; the popup list below, which expects
		// approvalYn Y for this title, is the next assertion made after it.
		mvc.perform(post("/lmrc/lmrcNextStep.json").param("no", no).param("status", "110").param("gbn", "001").param("type", "U").param("seq", "1").session(session));
		mvc.perform(get("/lmrc/docListPop.do").session(session)).andExpect(view().name("/dsdsm/lmrc/lmrcListPop"));
		mvc.perform(get("/lmrc/getPopupList.do").param("pageNo", "1").param("pageSize", "10").param("popYn", "Y").param("title", title).session(session))
			.andExpect(jsonPath("$.list[0].approvalYn").value("Y"));
		mvc.perform(get("/lmrc/lmrcView.do").param("no", no).session(session))
			.andExpect(model().attribute("operList", hasItem(Matchers.<Object, Object>hasEntry("operYn", "Y"))));

		// duty 900 registers without an insert right of its own
		String chief = String.format("c%012d", System.nanoTime() % 1000000000000L);
		// The id is c followed by the last 12 digits of nanoTime, padded to 13 characters like
		// 0000000000001; for example 1234567890123456 gives c567890123456.
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, dept_id, duty_cd, approve_yn) VALUES (?, ?, ?, '관리자', 'D100', '900', 'Y')",
				chief, chief, "831c237928e6212bedaa4451a514ace3174562f6761f6a157a2fe5082b36e2fb");
		// The password user1234 is checked against the stored value inserted just above.
		MockHttpSession chiefSession = login(chief, "user1234");
		mvc.perform(get("/lmrc/lmrcList.do").session(chiefSession)).andExpect(model().attribute("regYn", "Y"));
		mvc.perform(get("/lmrc/lmrcView.do").param("no", no).session(chiefSession)).andExpect(model().attribute("regYn", "Y"));

		// Deletion runs with the first session, not with the duty-900 session.
		mvc.perform(post("/lmrc/lmrcDelete.json").param("no", no).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/lmrc/lmrcView.do").param("no", no).session(session)).andExpect(model().attribute("list", hasSize(0)));
		// The same step call on a deleted number must fail with SUCCESS false rather than throw.
		mvc.perform(post("/lmrc/lmrcNextStep.json").param("no", no).param("status", "110").param("gbn", "001").param("type", "R").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
	}
}
