/*
 * Exercises the deployment (dis) workflow against the database. Each test first creates an SR
 * through /sr/srEdit.json and then files deployment requests for it, each with an attached file.
 * The step helper reads the current stage from disView.do and sends those values back, so saving
 * and advancing act on the stage the server last reported. state() reads last_dis_stat and
 * return_yn straight from tb_dis for the assertions. The tests cover the picker pages, the paged
 * and filtered list, the detail and history views, stage moves with QA files and a return, and
 * file download.
 */
package egovframework.rte.dsdsm.dis;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.util.List;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

public class DisControllerTest extends WebTestSupport {

	/**
	 * These bytes are the content of every uploaded test file, and the download test compares the
	 * served body against them.
	 */
	private static final byte[] BYTES = {7, 8, 9};

	private MockHttpSession session;
	private String srno;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		// Creates an SR with a clock-based title, so titles differ between tests, and keeps the
		// srno from the JSON answer.
		srno = JsonPath.read(mvc.perform(multipart("/sr/srEdit.json").param("title", "배포 SR " + System.nanoTime()).param("userid", "0000000000001")
				.param("jobCd", "J01").param("rctype", "01").session(session)).andReturn().getResponse().getContentAsString(), "$.srno");
	}

	/**
	 * Files a request for the setup SR with file 배포.txt and the two app servers 01 and 03, and
	 * returns the disNo from the answer.
	 */
	private String request() throws Exception {
		return JsonPath.read(mvc.perform(multipart("/dis/disRegistRequest.json").file(new MockMultipartFile("file", "배포.txt", "text/plain", BYTES))
				.param("disUsrId", "0000000000001").param("disSrno", srno).param("disType", "01").param("disReason", "02").param("disJob", "J01")
				.param("disAppServer", "01", "03").param("disAppCont", "배포 내용").session(session)).andReturn().getResponse().getContentAsString(), "$.disNo");
	}

	/** Saves the current step (disSave) or moves on (disNextStep) with the view's values. */
	private MockMultipartHttpServletRequestBuilder step(String url, String disNo, String exam) throws Exception {
		// The view is read anew on every call because each advance changes currDisStat, currMaxSeq
		// and matchYn.
		Map<String, Object> view = mvc.perform(get("/dis/disView.do").param("disNo", disNo).session(session)).andReturn().getModelAndView().getModel();
		// The cast is needed because param() and session() return the general request builder,
		// while callers still add parts with file().
		return (MockMultipartHttpServletRequestBuilder) multipart(url).param("currDisNo", disNo).param("currDisStat", (String) view.get("currDisStat"))
				.param("currMaxSeq", String.valueOf(view.get("currMaxSeq"))).param("matchYn", (String) view.get("matchYn")).param("examRstl", exam)
				.param("examCont", "결과 " + exam).param("disUsrId", "0000000000001").session(session);
	}

	private String state(String disNo) {
		// Gives a string such as "120/Y", meaning stage 120 with return flag Y, built with
		// PostgreSQL's || concatenation.
		return jdbc.queryForObject("SELECT last_dis_stat || '/' || return_yn FROM tb_dis WHERE dis_no = ?", String.class, disNo);
	}

	@Test
	public void requestForAnSrWithItsPickerPages() throws Exception {
		// Given an SR number, the request page preloads it and offers three app-server choices in
		// disAppd.
		mvc.perform(get("/dis/disRequest.do").param("srNo", srno).param("jobCd", "J01").session(session))
			.andExpect(model().attribute("srNo", srno)).andExpect(model().attribute("disAppd", hasSize(3)));
		mvc.perform(get("/dis/SRlistPop.do").session(session)).andExpect(view().name("/dsdsm/dis/popSRlist"));
		// the page of SRdetail.do imports /sr/srView.do?isModal=Y&srno=sid, which gives that SR
		mvc.perform(get("/dis/SRdetail.do").param("sid", srno).session(session)).andExpect(view().name("/dsdsm/dis/popSrViewL"));
		mvc.perform(get("/sr/srView.do").param("isModal", "Y").param("srno", srno).session(session))
			.andExpect(view().name("/dsdsm/dis/popSrViewL")).andExpect(model().attribute("srno", srno))
			.andExpect(model().attribute("title", jdbc.queryForObject("SELECT title FROM tb_sr WHERE srno = ?", String.class, srno)));
		String disNo = request();
		// A fresh request starts at stage 100 with no return.
		assertEquals("100/N", state(disNo));
		// Both servers are stored in one array column, which PostgreSQL prints as "{01,03}".
		assertEquals("{01,03}", jdbc.queryForObject("SELECT dis_app_server::text FROM tb_dis_dtl WHERE dis_no = ?", String.class, disNo));
	}

	@Test
	public void listIsPagedAndFiltered() throws Exception {
		String first = request();
		String second = request();
		String title = jdbc.queryForObject("SELECT title FROM tb_sr WHERE srno = ?", String.class, srno);
		mvc.perform(get("/dis/disList.do").param("pStat", "100").session(session)).andExpect(model().attribute("pStat", "100"));
		// Two requests share one title, so pageSize 1 gives two pages, and the first page holds
		// the later-filed request.
		mvc.perform(get("/dis/getDisList.do").param("pageNo", "1").param("pageSize", "1").param("inqTitle", title).param("inqFrom", "").param("inqTo", "").session(session))
			.andExpect(jsonPath("$.list[*].disNo").value(contains(second))).andExpect(jsonPath("$.page.pageCount").value(2));
		// Only the first request is moved to stage 110, with exam result 001, so filtering on
		// inqStat 110 finds only that one.
		mvc.perform(multipart("/dis/disNextStep.json").param("currDisNo", first).param("currDisStat", "100").param("examRstl", "001").param("matchYn", "Y").session(session));
		mvc.perform(get("/dis/getDisList.do").param("pageNo", "1").param("pageSize", "10").param("inqTitle", title).param("inqStat", "110")
				.param("inqFrom", "").param("inqTo", "").session(session))
			.andExpect(jsonPath("$.list[*].disNo").value(contains(first)));
	}

	@Test
	public void viewDetailAndHistory() throws Exception {
		String disNo = request();
		// For the admin, a fresh request matches (matchYn Y), grants the role (hasRole Y) and
		// shows the button label 요청완료.
		mvc.perform(get("/dis/disView.do").param("disNo", disNo).session(session))
			.andExpect(model().attribute("matchYn", "Y")).andExpect(model().attribute("hasRole", "Y")).andExpect(model().attribute("btnNm", "요청완료"));
		Map<String, Object> detail = mvc.perform(get("/dis/disViewGetDetail.do").param("disNo", disNo).param("stat", "100").param("seq", "1").param("addYn", "N")
				.param("pageUrl", "/dsdsm/dis/disStep").session(session))
			.andExpect(view().name("/dsdsm/dis/disStep"))
			.andExpect(model().attribute("fileList", hasItem(Matchers.<Object, Object>hasEntry("orignlFileNm", "배포.txt"))))
			.andReturn().getModelAndView().getModel();
		// disAppServer comes back as a String array holding the same pair that was stored at
		// request time.
		assertArrayEquals(new String[] {"01", "03"}, (String[]) ((List<Map<String, Object>>) detail.get("result")).get(0).get("disAppServer"));
		// A pageUrl of "redirect:/x" yields the error view instead of a redirect.
		mvc.perform(get("/dis/disViewGetDetail.do").param("disNo", disNo).param("stat", "100").param("addYn", "N").param("pageUrl", "redirect:/x").session(session))
			.andExpect(view().name("/dsdsm/cmmn/error"));
		// The history of a fresh request holds only stage 100.
		mvc.perform(get("/dis/getDisHisList.do").param("disNo", disNo).session(session)).andExpect(jsonPath("$.list[*].disStat").value(contains("100")));
	}

	@Test
	public void processThroughTheStepsWithQaFilesAndAReturn() throws Exception {
		String disNo = request();
		// With exam result 001, each save-then-advance moves the request one stage, from 100 to
		// 110, 120 and 150, and the return flag stays N.
		for (String expected : new String[] {"110/N", "120/N", "150/N"}) {
			mvc.perform(step("/dis/disSave.json", disNo, "001"));
			mvc.perform(step("/dis/disNextStep.json", disNo, "001"));
			assertEquals(expected, state(disNo));
		}
		// addQaFileList names the file parts to take. qaFile01 and qaFile02 land as product types
		// 01 and 02, as the SQL check below shows.
		mvc.perform(step("/dis/disSave.json", disNo, "001").file(new MockMultipartFile("qaFile01", "화면.txt", "text/plain", BYTES))
				.file(new MockMultipartFile("qaFile02", "배치.txt", "text/plain", BYTES)).param("addQaFileList", "qaFile01,qaFile02"));
		// At stage 150 the button still reads 요청완료, and the product attachments list the QA file
		// 배치.txt.
		mvc.perform(get("/dis/disView.do").param("disNo", disNo).session(session))
			.andExpect(model().attribute("btnNm", "요청완료"))
			.andExpect(model().attribute("disProdAtchList", hasItem(Matchers.<Object, Object>hasEntry("orignlFileNm", "배치.txt"))));
		// the edit replaces product 01's QA file: its old row goes with the old attachment
		String old = jdbc.queryForObject("SELECT add_file_id FROM tb_dis_dtl WHERE dis_no = ? AND prod_type = '01'", String.class, disNo);
		// Only product 01's file is sent again, so product 02's file must be left as it is.
		mvc.perform(step("/dis/disSave.json", disNo, "001").file(new MockMultipartFile("qaFile01", "화면2.txt", "text/plain", BYTES))
				.param("addQaFileList", "qaFile01").param("delQaFileId", old));
		// string_agg lists the stage-150 rows ordered by product type. COALESCE prints "-" for a
		// row whose attachment is gone, so a leftover row would show up as an extra "-" entry.
		assertEquals("01:화면2.txt,02:배치.txt", jdbc.queryForObject("SELECT string_agg(x.prod_type || ':' || COALESCE(f.orignl_file_nm, '-'), ',' ORDER BY x.prod_type)"
				+ " FROM tb_dis_dtl x LEFT JOIN tb_file_detail f ON f.atch_file_id = x.add_file_id WHERE x.dis_no = ? AND x.dis_stat = '150'", String.class, disNo));
		// Exam result 002 sends the request back: the stage drops from 150 to 120 and return_yn
		// becomes Y.
		mvc.perform(step("/dis/disNextStep.json", disNo, "002").param("addQaFileList", "qaFile01"));
		assertEquals("120/Y", state(disNo));
		// The history lists each stage reached exactly once, in order, with no separate entry for
		// the return to 120.
		mvc.perform(get("/dis/getDisHisList.do").param("disNo", disNo).session(session))
			.andExpect(jsonPath("$.list[*].disStat").value(contains("100", "110", "120", "150")));
	}

	@Test
	public void downloadFile() throws Exception {
		String disNo = request();
		// Reads the stored name of the request's attachment, which is what downloadFile.do expects
		// in requestedFile.
		String stored = jdbc.queryForObject("SELECT f.stre_file_nm FROM tb_dis_dtl x JOIN tb_file_detail f ON f.atch_file_id = x.add_file_id WHERE x.dis_no = ?",
				String.class, disNo);
		// reName is the file name offered to the client, while the body must equal BYTES.
		mvc.perform(get("/dis/downloadFile.do").param("requestedFile", stored).param("reName", "배포.txt").session(session)).andExpect(content().bytes(BYTES));
		// A path that leaves the upload folder gets the not-found message instead of file content.
		mvc.perform(get("/dis/downloadFile.do").param("requestedFile", "../pom.xml").param("reName", "x").session(session))
			.andExpect(content().string(Matchers.containsString("파일이 존재하지 않습니다")));
	}
}
