/*
 * Tests document management through MockMvc and direct SQL. Documents of different kinds are told
 * apart by doc_gbn codes (100, 200, 300), and gbn names such as official and conference pick the
 * matching pages. The tests cover registration with a file and several doc types, the list screens
 * and the popup picker, viewing, editing, and deleting with file cleanup. They also cover the
 * approval steps, the operation flag, failure answers for an unknown number, and view rights by
 * duty code. Each test registers its own documents through register(), which also asserts success;
 * clock-based titles keep list searches to that test's rows.
 */
package egovframework.rte.dsdsm.docManagement;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.io.File;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.jayway.jsonpath.JsonPath;

public class DocControllerTest extends WebTestSupport {

	/**
	 * A new admin session is made before every test.
	 */
	private MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
	}

	/** Registers a document of the kind docGbn with a file; answers its number. */
	private String register(String docGbn, String title) throws Exception {
		// doc_no is sent empty and the number comes back in docNo. doc_type carries two values, 01
		// and 03, and job_cd is fixed to J02, which the list filters rely on.
		return JsonPath.read(mvc.perform(multipart("/docManagement/docReg.json").file(new MockMultipartFile("file", "문서.txt", "text/plain", new byte[] {1}))
				.param("doc_gbn", docGbn).param("doc_no", "").param("doc_type", "01", "03").param("title", title).param("job_cd", "J02")
				.param("charger_id", "0000000000001").param("reg_id", "0000000000001").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true)).andReturn().getResponse().getContentAsString(), "$.docNo");
	}

	@Test
	public void registerEachKindWithAFileAndCheckTheNumber() throws Exception {
		// The gbn name picks the registration page, and official and conference each have their
		// own.
		mvc.perform(get("/docManagement/docRegist.do").param("gbn", "official").session(session)).andExpect(view().name("/dsdsm/docManagement/official/officialReg"));
		mvc.perform(get("/docManagement/docRegist.do").param("gbn", "conference").session(session)).andExpect(view().name("/dsdsm/docManagement/conference/conferenceReg"));
		String official = register("100", "공문");
		String conference = register("300", "회의록");
		// Each doc type sent is stored as its own tb_doc_type row, so aggregating them in order
		// gives "01,03".
		assertEquals("01,03", jdbc.queryForObject("SELECT string_agg(doc_type, ',' ORDER BY doc_type) FROM tb_doc_type WHERE no = ?", String.class, official));
		// checkDocNo answers false for a number already in use and true for one that does not
		// exist.
		mvc.perform(post("/docManagement/checkDocNo.json").param("doc_no", conference).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(post("/docManagement/checkDocNo.json").param("doc_no", "NO-SUCH").session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// docGbn 100 opens the official view, whose fileList holds the uploaded 문서.txt.
		mvc.perform(get("/docManagement/docView.do").param("no", official).param("docGbn", "100").session(session))
			.andExpect(view().name("/dsdsm/docManagement/official/officialView"))
			.andExpect(model().attribute("fileList", hasItem(Matchers.<Object, Object>hasEntry("orignlFileNm", "문서.txt"))));
	}

	@Test
	public void listsPickerAndTheMenuRights() throws Exception {
		// The unique title keeps the list queries below to this test's two documents.
		String title = "목록 " + System.nanoTime();
		String first = register("100", title);
		register("200", title);
		// The admin gets both the register right and the manage right on the main list.
		mvc.perform(get("/docManagement/docList.do").session(session)).andExpect(model().attribute("regYn", "Y")).andExpect(model().attribute("manageYn", "Y"));
		mvc.perform(get("/docManagement/docList_cfrc.do").session(session)).andExpect(model().attribute("regYn", "Y"));
		mvc.perform(get("/docManagement/docList_product.do").session(session)).andExpect(view().name("/dsdsm/docManagement/docList_product"));
		// Both kinds appear in the shared list under job J02, which register() sets; filtering on
		// J01 finds none of them.
		mvc.perform(get("/docManagement/getList.do").param("pageNo", "1").param("pageSize", "10").param("title", title).param("jobCd", "J02").session(session))
			.andExpect(jsonPath("$.list", hasSize(2))).andExpect(jsonPath("$.page.listCount").value(2));
		mvc.perform(get("/docManagement/getList.do").param("pageNo", "1").param("pageSize", "10").param("title", title).param("jobCd", "J01").session(session))
			.andExpect(jsonPath("$.list", hasSize(0)));
		// The popup picker shows no register right, even for the admin.
		mvc.perform(get("/docManagement/docListPop.do").session(session)).andExpect(model().attribute("regYn", "N"));
		// Approving the first document at stage 110 (gbn 001, type R) makes it the only one of the
		// two that the popup list returns with popYn Y.
		mvc.perform(post("/docManagement/docNextStep.json").param("no", first).param("status", "110").param("gbn", "001").param("type", "R").session(session));
		mvc.perform(get("/docManagement/getPopupList.do").param("pageNo", "1").param("pageSize", "10").param("popYn", "Y").param("title", title).session(session))
			.andExpect(jsonPath("$.list[*].no").value(Matchers.contains(first)));
	}

	@Test
	public void viewEditAndDelete() throws Exception {
		String no = register("300", "수정 전");
		// Conference documents have their own view endpoint, docCfrcView.do.
		mvc.perform(get("/docManagement/docCfrcView.do").param("no", no).session(session)).andExpect(view().name("/dsdsm/docManagement/conference/conferenceView"));
		// The edit page's list holds the one document being edited.
		mvc.perform(get("/docManagement/docEdit.do").param("no", no).param("docGbn", "300").session(session))
			.andExpect(view().name("/dsdsm/docManagement/conference/conferenceEdit")).andExpect(model().attribute("list", hasSize(1)));
		// No file part is sent, and the edit replaces the two doc types with the single value 02
		// and the job with J01.
		mvc.perform(multipart("/docManagement/docEdit.json").session(session).param("no", no).param("doc_gbn", "300").param("doc_type", "02")
				.param("title", "수정 후").param("job_cd", "J01")).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// isModal Y switches the view to the popup, which shows the new docType 02.
		mvc.perform(get("/docManagement/docView.do").param("no", no).param("isModal", "Y").session(session))
			.andExpect(view().name("/dsdsm/docManagement/officialViewPop"))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("docType", "02"))));

		// The stored name and the attachment id are read before the delete, because the delete
		// removes the rows that hold them.
		String stored = jdbc.queryForObject("SELECT f.stre_file_nm FROM tb_doc d JOIN tb_file_detail f ON f.atch_file_id = d.add_file_id WHERE d.no = ?", String.class, no);
		String fileId = jdbc.queryForObject("SELECT add_file_id FROM tb_doc WHERE no = ?", String.class, no);
		mvc.perform(post("/docManagement/docDelete.json").param("no", no).param("addFileId", fileId).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// The delete must remove the stored file under var/upload as well as every tb_file row for
		// its attachment id.
		assertFalse(new File("var/upload", stored).exists());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT count(*)::int FROM tb_file WHERE atch_file_id = ?", Integer.class, fileId));
	}

	@Test
	public void approvalStepsAndChargers() throws Exception {
		String no = register("100", "결재");
		// Status 100 sends the freshly registered document into approval.
		mvc.perform(post("/docManagement/docNextStep.json").param("no", no).param("status", "100").session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// A rejection (gbn 002) at stage 110 with the remark 보완 sends the document back, leaving
		// status 100 and approval_yn N.
		mvc.perform(post("/docManagement/docNextStep.json").param("no", no).param("status", "110").param("gbn", "002").param("type", "R")
				.param("userId", "0000000000001").param("apprCn", "보완").session(session));
		assertEquals("100/N", jdbc.queryForObject("SELECT status || '/' || approval_yn FROM tb_doc WHERE no = ?", String.class, no));
		// Type U rewrites approval entry 1 with gbn 001 and the remark 승인, and that remark then
		// shows in the view's approval list.
		mvc.perform(post("/docManagement/docStep.json").param("no", no).param("type", "U").param("seq", "1").param("gbn", "001").param("apprCn", "승인").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(post("/docManagement/docStep.json").param("no", no).param("type", "R").param("gbn", "001").param("userId", "0000000000001").session(session));
		// Approval (gbn 001) at stage 110 finishes the flow, leaving status 000 and approval_yn Y.
		mvc.perform(post("/docManagement/docNextStep.json").param("no", no).param("status", "110").param("gbn", "001").param("type", "R").session(session));
		assertEquals("000/Y", jdbc.queryForObject("SELECT status || '/' || approval_yn FROM tb_doc WHERE no = ?", String.class, no));
		mvc.perform(get("/docManagement/docView.do").param("no", no).session(session))
			.andExpect(model().attribute("apprList", hasSize(3)))
			.andExpect(model().attribute("apprList", hasItem(Matchers.<Object, Object>hasEntry("apprCn", "승인"))));
		// getCharger returns the users of job J01 as select options, and the admin user
		// 0000000000001 is among them.
		mvc.perform(post("/docManagement/getCharger.json").param("job_cd", "J01").session(session)).andExpect(jsonPath("$.options[*].value").value(hasItem("0000000000001")));
	}

	@Test
	public void operationFlag() throws Exception {
		String no = register("200", "운영");
		// The operation-flag page offers two operYn choices.
		mvc.perform(get("/docManagement/changeOperYn.do").param("no", no).session(session)).andExpect(model().attribute("operYn", hasSize(2)));
		// operYnEdit answers under result2, not result, in both the success and the failure case.
		mvc.perform(post("/docManagement/operYnEdit.json").param("no", no).param("operYn", "Y").param("operCn", "운영 시작").session(session))
			.andExpect(jsonPath("$.result2.SUCCESS").value(true));
		mvc.perform(get("/docManagement/docView.do").param("no", no).session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("operYn", "Y"))))
			.andExpect(model().attribute("operList", hasItem(Matchers.<Object, Object>hasEntry("operCn", "운영 시작"))));
	}

	@Test
	public void numbersFollowTheHighestOfTheDayAndAnUnknownDocumentGetsTheFailureAnswer() throws Exception {
		String older = register("100", "먼저");
		String newer = register("100", "나중");
		mvc.perform(post("/docManagement/docDelete.json").param("no", older).param("addFileId", "").session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// The older of two same-day documents is deleted before the next registration, so a number
		// counted from the rows would repeat an existing one. The new number must instead sort
		// after the newest, following the highest number.
		assertTrue(register("100", "다음").compareTo(newer) > 0);

		// For the unknown number DO-NONE, the edit, the operation flag and the next step each
		// answer SUCCESS false.
		mvc.perform(multipart("/docManagement/docEdit.json").param("no", "DO-NONE").param("doc_type", "01").param("title", "없음").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(post("/docManagement/operYnEdit.json").param("no", "DO-NONE").param("operYn", "Y").session(session))
			.andExpect(jsonPath("$.result2.SUCCESS").value(false));
		mvc.perform(post("/docManagement/docNextStep.json").param("no", "DO-NONE").param("status", "110").param("gbn", "001").param("type", "R").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
	}

	@Test
	public void aReadOnlyMemberGetsNoEditDeleteOrApprovalRightsOnAView() throws Exception {
		String no = register("100", "권한");
		// The login id is "m" plus twelve clock digits; for example, 5000000000123 gives
		// "m000000000123".
		String member = String.format("m%012d", System.nanoTime() % 1000000000000L);
		// Inserts an approved member with duty D01 in dept D100. The login below uses user1234
		// against the stored password value.
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, dept_id, duty_cd, approve_yn) VALUES (?, ?, ?, '팀원', 'D100', 'D01', 'Y')",
				member, member, "831c237928e6212bedaa4451a514ace3174562f6761f6a157a2fe5082b36e2fb");
		// The admin gets the update, delete and manage checks on the view.
		mvc.perform(get("/docManagement/docView.do").param("no", no).session(session))
			.andExpect(model().attribute("updateCheck", "Y")).andExpect(model().attribute("deleteCheck", "Y")).andExpect(model().attribute("manageYn", "Y"));
		// The D01 member gets N for update, delete, manage, implemented and conform.
		mvc.perform(get("/docManagement/docView.do").param("no", no).session(login(member, "user1234")))
			.andExpect(model().attribute("updateCheck", "N")).andExpect(model().attribute("deleteCheck", "N")).andExpect(model().attribute("manageYn", "N"))
			.andExpect(model().attribute("implementedCheck", "N")).andExpect(model().attribute("conformCheck", "N"));

		// duty 900 registers and manages without an insert right of its own
		String chief = String.format("c%012d", System.nanoTime() % 1000000000000L);
		// The same insert, this time for a user with duty 900.
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, dept_id, duty_cd, approve_yn) VALUES (?, ?, ?, '관리자', 'D100', '900', 'Y')",
				chief, chief, "831c237928e6212bedaa4451a514ace3174562f6761f6a157a2fe5082b36e2fb");
		MockHttpSession chiefSession = login(chief, "user1234");
		mvc.perform(get("/docManagement/docList.do").session(chiefSession)).andExpect(model().attribute("regYn", "Y"));
		mvc.perform(get("/docManagement/docList_cfrc.do").session(chiefSession)).andExpect(model().attribute("regYn", "Y"));
		mvc.perform(get("/docManagement/docView.do").param("no", no).session(chiefSession))
			.andExpect(model().attribute("regYn", "Y")).andExpect(model().attribute("insertCheck", "N"));
		// The conference view also grants duty 900 the register and manage rights.
		mvc.perform(get("/docManagement/docCfrcView.do").param("no", no).session(chiefSession))
			.andExpect(model().attribute("regYn", "Y")).andExpect(model().attribute("manageYn", "Y"));
	}
}
