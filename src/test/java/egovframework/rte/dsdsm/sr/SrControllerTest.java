/*
 * Tests the service request handlers as administrator, with a title unique to each test so that
 * lists filtered by it see only that test's requests. register files a request through srEdit.json
 * with an attachment and returns its srno. request saves one through the process-1 form
 * statements. state reads status, previous step, return flag and acceptance flag as one
 * slash-joined string. The step test moves a request from 100 to 110 to 120 and back to 110 by a
 * return, and the last test checks who may add form data to an existing request.
 */
package egovframework.rte.dsdsm.sr;

import static org.hamcrest.Matchers.contains;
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

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.jayway.jsonpath.JsonPath;

public class SrControllerTest extends WebTestSupport {

	private MockHttpSession session;
	private String title;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		title = "요청 " + System.nanoTime();
	}

	/** Registers a request with a file; answers its number. */
	private String register(String jobCd) throws Exception {
		// jobCd sets the job the request belongs to, which the jobCd list filter later matches.
		return JsonPath.read(mvc.perform(multipart("/sr/srEdit.json").file(new MockMultipartFile("file", "요청.txt", "text/plain", new byte[] {1}))
				.param("title", title).param("cont", "내용").param("userid", "0000000000001").param("deptId", "D100").param("jobCd", jobCd)
				.param("rctype", "01").session(session))
			.andExpect(jsonPath("$.result1.SUCCESS").value(true)).andReturn().getResponse().getContentAsString(), "$.srno");
	}

	private String state(String srno) {
		// COALESCE shows a missing previous step as -, so a new request reads 100/-/N/N.
		return jdbc.queryForObject("SELECT laststa || '/' || COALESCE(prevstep, '-') || '/' || return_yn || '/' || accyn FROM tb_sr WHERE srno = ?", String.class, srno);
	}

	@Test
	public void registerGivesTheNumberAndTheFirstHistoryRow() throws Exception {
		mvc.perform(get("/sr/srRegist.do").session(session)).andExpect(model().attribute("rctype", hasSize(3)));
		String srno = register("J01");
		assertEquals("SR" + LocalDate.now().toString().replace("-", ""), srno.substring(0, 10));
		// The first history row has seq 1 and status 100.
		assertEquals("1/100", jdbc.queryForObject("SELECT seq || '/' || status FROM tb_sr_his WHERE srno = ?", String.class, srno));
		assertEquals("100/-/N/N", state(srno));
	}

	@Test
	public void listIsPagedAndFiltered() throws Exception {
		String first = register("J01");
		String second = register("J02");
		mvc.perform(get("/sr/srList.do").param("sta", "100").session(session)).andExpect(model().attribute("sta", "100"));
		// pageSize 1 with two matching requests gives two pages, and the first page holds the
		// request registered later, so the list is newest first.
		mvc.perform(get("/sr/getList.do").param("pageNo", "1").param("pageSize", "1").param("title", title).session(session))
			.andExpect(jsonPath("$.list[*].srno").value(contains(second))).andExpect(jsonPath("$.page.pageCount").value(2));
		// Filtering on jobCd J01 leaves only the first request.
		mvc.perform(get("/sr/getList.do").param("pageNo", "1").param("pageSize", "10").param("title", title).param("jobCd", "J01").session(session))
			.andExpect(jsonPath("$.list[*].srno").value(contains(first)));
	}

	@Test
	public void processThroughTheStepsWithAReturn() throws Exception {
		String srno = register("J01");
		// Before acceptance the view offers the 접수 button and reports matchyn Y.
		mvc.perform(get("/sr/srView.do").param("srno", srno).session(session))
			.andExpect(view().name("/dsdsm/sr/srViewL")).andExpect(model().attribute("btn", "접수")).andExpect(model().attribute("matchyn", "Y"));
		// Acceptance moves the status to 110, keeps 100 as the previous step and sets accyn Y.
		mvc.perform(post("/sr/srAccept.json").param("acceptList", srno).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		assertEquals("110/100/N/Y", state(srno));

		// Once accepted, matchyn turns to N.
		mvc.perform(get("/sr/srView.do").param("srno", srno).session(session)).andExpect(model().attribute("matchyn", "N"));
		// srSave only has to answer SUCCESS; the state is next checked after srStep, which moves
		// 110 to 120 with gbn 001.
		mvc.perform(post("/sr/srSave.json").session(session).param("srno", srno).param("sta", "110").param("matchyn", "N").param("gbn", "001/승인")
				.param("stepCont", "접수함").param("chargeUserId", "0000000000001")).andExpect(jsonPath("$.result").value("SUCCESS"));
		mvc.perform(post("/sr/srStep.json").session(session).param("srno", srno).param("sta", "110").param("matchyn", "Y").param("gbn", "001/승인")
				.param("stepCont", "접수 완료").param("accyn", "Y").param("userId", "0000000000001").param("type", "000"));
		assertEquals("120/110/N/Y", state(srno));
		// gbn 002 (반려) from 120 sends the request back to 110, with 120 as the previous step and
		// return_yn Y.
		mvc.perform(post("/sr/srStep.json").session(session).param("srno", srno).param("sta", "120").param("matchyn", "N").param("gbn", "002/반려")
				.param("stepCont", "보완 필요").param("accyn", "Y").param("userId", "0000000000001").param("type", "000"));
		assertEquals("110/120/Y/Y", state(srno));

		// list holds one row per status reached, and list2 the step contents in the order they
		// were written.
		mvc.perform(get("/sr/getSrHisList.do").param("srno", srno).session(session))
			.andExpect(jsonPath("$.list[*].status").value(contains("100", "110", "120")))
			.andExpect(jsonPath("$.list2[*].cont").value(contains("접수 완료", "보완 필요")));
		// pageurl selects the view to render, while status and jobcd select the step titles, step
		// rows and user codes shown.
		mvc.perform(get("/sr/srViewGetDetail.do").param("srno", srno).param("status", "110").param("jobcd", "J01").param("pageurl", "/dsdsm/sr/srStep").session(session))
			.andExpect(view().name("/dsdsm/sr/srStep"))
			.andExpect(model().attribute("steptitle", contains(Matchers.<Object, Object>hasEntry("code", "110"))))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("cont", "접수 완료"))))
			.andExpect(model().attribute("USER_CODE", hasSize(2)));
		mvc.perform(get("/sr/srViewGetDetail.do").param("srno", srno).param("status", "100").param("jobcd", "J01").param("pageurl", "/dsdsm/sr/srStep").session(session))
			.andExpect(model().attribute("fileList", hasItem(Matchers.<Object, Object>hasEntry("orignlFileNm", "요청.txt"))))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("title", title))));
		// A pageurl that climbs out with ../ is not rendered and leads to the error view.
		mvc.perform(get("/sr/srViewGetDetail.do").param("srno", srno).param("status", "100").param("pageurl", "../../web").session(session))
			.andExpect(view().name("/dsdsm/cmmn/error"));
		// isModal Y switches to the popup view.
		mvc.perform(get("/sr/srView.do").param("srno", srno).param("isModal", "Y").session(session)).andExpect(view().name("/dsdsm/dis/popSrViewL"));
	}

	@Test
	public void filesUploadPageAndList() throws Exception {
		mvc.perform(get("/sr/upload.do").session(session)).andExpect(view().name("/dsdsm/sr/AXUpload5"));
		// The upload answers the file name, its extension as type, its size in bytes (1 here) and
		// a stored name beginning with SRRQ_.
		mvc.perform(multipart("/sr/fileUpload.do").file(new MockMultipartFile("file", "sr-file.txt", "text/plain", new byte[] {2})).session(session))
			.andExpect(jsonPath("$.name").value("sr-file.txt")).andExpect(jsonPath("$.type").value("txt")).andExpect(jsonPath("$.fileSize").value("1"))
			.andExpect(jsonPath("$.savename").value(Matchers.startsWith("SRRQ_")));
		mvc.perform(get("/sr/fileListLoad.do").session(session)).andExpect(jsonPath("$.result[*].orignlFileNm").value(hasItem("sr-file.txt")));
	}

	@Test
	public void processConfigAndNewRequestPages() throws Exception {
		mvc.perform(get("/sr/srProcessConfig.do").session(session)).andExpect(view().name("/dsdsm/sr/srProcessConfig"));
		// The process name 일반 maps to processId 1.
		mvc.perform(get("/sr/addSrPage.do").param("processName", "일반").session(session))
			.andExpect(model().attribute("processId", "1")).andExpect(model().attribute("processName", "일반"));
		mvc.perform(get("/sr/userAddForm.do").session(session)).andExpect(model().attribute("command", "addForm"));
		mvc.perform(get("/sr/userDetailForm.do").param("processId", "2").param("srNo", "SR1").session(session))
			.andExpect(model().attribute("command", "detail")).andExpect(model().attribute("srNo", "SR1"));
		mvc.perform(get("/sr/selectServiceRequest.do").session(session)).andExpect(view().name("/dsdsm/sr/srNewList"));
	}

	/** Saves a request on the form of process 1; answers its number. */
	private String request(String cont) throws Exception {
		// sqlGbn names the statements the save runs, separated by commas. The srno is then read
		// back by title and content, so that pair must be unique.
		mvc.perform(post("/sr/insertProcessDetail.do").param("processId", "1").param("sqlGbn", "SrServiceDAO.insertSrRequest,SrServiceDAO.insertSrRequestData")
				.param("title", title).param("cont", cont).session(session)).andExpect(jsonPath("$.result").value("ok"));
		return jdbc.queryForObject("SELECT srno FROM tb_sr WHERE title = ? AND cont = ?", String.class, title, cont);
	}

	@Test
	public void requestFormsTakeNewNumbersAndListAndShowTheirFields() throws Exception {
		String first = request("첫째");
		String second = request("둘째");
		String registered = register("J01");
		// Both ways of filing draw from one numbering, so the three numbers differ.
		assertEquals(3, new HashSet<>(Arrays.asList(first, second, registered)).size());
		// pageSize 2 shows the two form requests newest first; the request filed through srEdit,
		// though newer, is not among them.
		mvc.perform(get("/sr/selectServiceRequerData.do").param("pageNo", "1").param("pageSize", "2").param("sqlGbn", "SrServiceDAO.selectSrRequestList").session(session))
			.andExpect(jsonPath("$.list[*].srNo").value(contains(second, first)))
			.andExpect(jsonPath("$.list[*].cont").value(contains("둘째", "첫째")))
			.andExpect(jsonPath("$.list[0].title").value(title));
		mvc.perform(get("/sr/selectServiceRequerDetail.do").param("sqlGbn", "SrServiceDAO.selectSrRequestDtl").param("srNo", first).session(session))
			.andExpect(jsonPath("$.list[0].srNo").value(first)).andExpect(jsonPath("$.list[0].cont").value("첫째"));

		// data for an existing request: its writer's or a system manager's
		MockHttpSession writer = session;
		// From here session is the plain user, while writer keeps the administrator session that
		// filed first.
		session = loginPlain();
		String own = request("셋째");
		// processId 2 with only insertSrRequestData adds data to the existing request named by
		// srNo; here the plain user adds to its own request.
		mvc.perform(post("/sr/insertProcessDetail.do").param("processId", "2").param("sqlGbn", "SrServiceDAO.insertSrRequestData")
				.param("srNo", own).param("memo", "보충").session(session)).andExpect(jsonPath("$.result").value("ok"));
		// The plain user is refused with warning on someone else's request.
		mvc.perform(post("/sr/insertProcessDetail.do").param("processId", "2").param("sqlGbn", "SrServiceDAO.insertSrRequestData")
				.param("srNo", first).param("memo", "남의 요청").session(session)).andExpect(jsonPath("$.result").value("warning"));
		// The administrator, who also wrote this request, may add to it.
		mvc.perform(post("/sr/insertProcessDetail.do").param("processId", "2").param("sqlGbn", "SrServiceDAO.insertSrRequestData")
				.param("srNo", first).param("memo", "관리자").session(writer)).andExpect(jsonPath("$.result").value("ok"));
		// Only the administrator's memo was stored, so string_agg over the memo rows gives just
		// 관리자.
		assertEquals("관리자", jdbc.queryForObject("SELECT string_agg(frm_data_val, ',') FROM tb_sr_frm_data WHERE srno = ? AND frm_data_id = 'memo'", String.class, first));
	}
}
