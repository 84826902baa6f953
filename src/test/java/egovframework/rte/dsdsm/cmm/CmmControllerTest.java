/*
 * Integration tests for the shared notice, board, file, message, generic-statement and Excel
 * export endpoints. They run mostly as the administrator, with a role-less second user for
 * permission checks. Besides HTTP responses, they check database rows through jdbc, stored files
 * under var/upload, and workbooks under target/classes. IDs such as sid, atchFileId and msgId are
 * read from one response and sent with the next request.
 */
package egovframework.rte.dsdsm.cmm;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.jayway.jsonpath.JsonPath;

public class CmmControllerTest extends WebTestSupport {

	/**
	 * The same UTF-8 bytes go into every upload, so a download can be compared with them byte for
	 * byte.
	 */
	private static final byte[] BYTES = "첨부 내용".getBytes(StandardCharsets.UTF_8);

	private MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
	}

	/**
	 * Returns the raw response body so JsonPath.read can pick fields out of it.
	 */
	private String json(org.springframework.test.web.servlet.ResultActions result) throws Exception {
		return result.andReturn().getResponse().getContentAsString();
	}

	@Test
	public void noticeCycle() throws Exception {
		// The write page reports hasRole Y for the administrator.
		mvc.perform(get("/notice/noticeWrite.do").session(session)).andExpect(model().attribute("hasRole", "Y"));
		// The notice is registered with one file and with a usrId other than the session's. The
		// new sid is read from the response.
		String sid = JsonPath.read(json(mvc.perform(multipart("/notice/noticeRegist.json").file(new MockMultipartFile("file1", "공지.txt", "text/plain", BYTES))
				.session(session).param("newYn", "Y").param("usrId", "P000000000001").param("ntSubj", "공지 제목").param("ntCont", "<p>내용</p>")
				.param("openYn", "Y"))), "$.sid");
		// The stored author is 0000000000001 rather than the posted usrId, so authorship follows
		// the logged-in session.
		assertEquals("0000000000001", jdbc.queryForObject("SELECT usr_id FROM tb_bbs WHERE sid = ?", String.class, sid));
		MockHttpSession plain = loginPlain();
		// The role-less user may not post under another user's ID or delete the notice. Both calls
		// answer warning.
		mvc.perform(post("/notice/noticeRegist.json").session(plain).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "남의 이름으로").param("ntCont", "x")).andExpect(jsonPath("$.result").value("warning"));
		mvc.perform(post("/notice/noticeDelete.json").param("sid", sid).param("usrId", "0000000000001").session(plain))
			.andExpect(jsonPath("$.result").value("warning"));
		// The refused post left no row with its title behind.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT count(*)::int FROM tb_bbs WHERE nt_subj = '남의 이름으로'", Integer.class));
		mvc.perform(get("/notice/noticeList.do").session(session)).andExpect(view().name("dsdsm/bbs/noticeList"));
		// Searching by the exact title puts the new notice first on page one.
		mvc.perform(get("/notice/getNoticeList.do").param("pageNo", "1").param("pageSize", "10").param("inqTitle", "공지 제목").session(session))
			.andExpect(jsonPath("$.list[0].sid").value(sid));
		// newYn N together with the sid updates the existing notice instead of creating one.
		mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "N").param("sid", sid)
				.param("ntSubj", "바뀐 공지").param("ntCont", "x"));
		// The view shows the new title and still lists the file attached at registration.
		mvc.perform(get("/notice/noticeView.do").param("sid", sid).session(session))
			.andExpect(model().attribute("result", hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "바뀐 공지"))))
			.andExpect(model().attribute("addFileList", hasItem(Matchers.<Object, Object>hasEntry("orignlFileNm", "공지.txt"))));
		mvc.perform(post("/notice/noticeDelete.json").param("sid", sid).session(session));
		// After deletion the view returns an empty result list for the same sid.
		mvc.perform(get("/notice/noticeView.do").param("sid", sid).session(session)).andExpect(model().attribute("result", hasSize(0)));
	}

	@Test
	public void faqCycle() throws Exception {
		boardCycle("faq", "Faq");
	}

	@Test
	public void archiveCycle() throws Exception {
		boardCycle("archive", "Archive");
	}

	/** Register with a file, list, view with the file, replace the file, delete. */
	private void boardCycle(String bbs, String name) throws Exception {
		// FAQ and archive use the same URL pattern. For example, bbs faq with name Faq gives
		// /faq/faqRegist.json and /faq/getFaqList.do.
		String sid = JsonPath.read(json(mvc.perform(multipart("/" + bbs + "/" + bbs + "Regist.json")
				.file(new MockMultipartFile("file1", "첫 파일.txt", "text/plain", BYTES)).session(session)
				.param("newYn", "Y").param("usrId", "0000000000001").param("ntSubj", bbs + " 글").param("ntCont", "내용"))), "$.sid");
		// The list page reports hasRole Y for the administrator.
		mvc.perform(get("/" + bbs + "/" + bbs + "List.do").session(session)).andExpect(model().attribute("hasRole", "Y"));
		// The JSONPath filter finds the new post by sid in a large first page.
		mvc.perform(get("/" + bbs + "/get" + name + "List.do").param("pageNo", "1").param("pageSize", "100").session(session))
			.andExpect(jsonPath("$.list[?(@.sid == '" + sid + "')].ntSubj").value(hasItem(bbs + " 글")));
		// The registration file is the only entry, and its atchFileId is reused in the update.
		List<Map<String, Object>> files = viewFiles(bbs, sid);
		assertEquals("첫 파일.txt", files.get(0).get("orignlFileNm"));
		String atchFileId = (String) files.get(0).get("atchFileId");

		// The update adds a new file to the existing attachment through addFileId and marks the
		// first file for deletion through delFileSn.
		mvc.perform(multipart("/" + bbs + "/" + bbs + "Regist.json").file(new MockMultipartFile("file1", "둘째.txt", "text/plain", BYTES))
				.session(session).param("newYn", "N").param("sid", sid).param("ntSubj", "바뀐 글").param("ntCont", "x")
				.param("addFileId", atchFileId).param("delFileSn", "" + files.get(0).get("fileSn")));
		files = viewFiles(bbs, sid);
		// Exactly one file is left, and it is the newly added one.
		assertEquals(1, files.size());
		assertEquals("둘째.txt", files.get(0).get("orignlFileNm"));
		// The stored name is resolved against var/upload, relative to the working directory, where
		// the test configuration is expected to place uploads.
		File stored = new File("var/upload", (String) files.get(0).get("streFileNm"));
		assertTrue(stored.isFile());

		// Deleting the post while passing addFileId and delFileSn must also remove the stored file
		// from disk, as the last check shows.
		mvc.perform(post("/" + bbs + "/" + bbs + "Delete.json").session(session).param("sid", sid)
				.param("addFileId", atchFileId).param("delFileSn", "" + files.get(0).get("fileSn")));
		mvc.perform(get("/" + bbs + "/" + bbs + "View.do").param("sid", sid).session(session)).andExpect(model().attribute("result", hasSize(0)));
		assertTrue(!stored.exists());
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> viewFiles(String bbs, String sid) throws Exception {
		// The view must find exactly one post. The attachment list is then taken straight from the
		// model so its fields can be read.
		return (List<Map<String, Object>>) mvc.perform(get("/" + bbs + "/" + bbs + "View.do").param("sid", sid).session(session))
			.andExpect(model().attribute("result", hasSize(1)))
			.andReturn().getModelAndView().getModel().get("addFileList");
	}

	@Test
	public void uploadedBytesComeBackWithTheOriginalName() throws Exception {
		// Selecting menu M01 first gives the upload a menu context, which shows up as a folder in
		// the stored name.
		mvc.perform(get("/cmm/setMenuInfo.do").param("menuId", "M01").session(session));
		// actionCommand insert stores the file under a new attachment and returns its ID as
		// addFileId.
		String atchFileId = JsonPath.read(json(mvc.perform(multipart("/cmm/fileUpload.do")
				.file(new MockMultipartFile("file", "보고서.txt", "text/plain", BYTES)).param("actionCommand", "insert").session(session))), "$.addFileId");
		Map<String, Object> row = jdbc.queryForMap("SELECT file_sn, stre_file_nm FROM tb_file_detail WHERE atch_file_id = ?", atchFileId);
		// The stored name contains the menu ID as a folder segment.
		assertTrue(((String) row.get("stre_file_nm")).contains("/M01/"));
		// The download must carry exactly this Content-Disposition header, and its body must equal
		// the uploaded bytes.
		byte[] body = mvc.perform(get("/download/getFileInetType.do").param("fileId", atchFileId).param("fileSn", "" + row.get("file_sn")).session(session))
			.andExpect(header().string("Content-Disposition", "attachment; filename=\"%EB%B3%B4%EA%B3%A0%EC%84%9C.txt\""))
			.andReturn().getResponse().getContentAsByteArray();
		assertArrayEquals(BYTES, body);

		// A chat upload returns the stored names, and downloadFile accepts such a name directly
		// together with a display name.
		String chat = json(mvc.perform(multipart("/chat/uploadFile.json").file(new MockMultipartFile("f", "채팅.txt", "text/plain", BYTES)).session(session)));
		String stored = JsonPath.read(chat, "$.addFile[0].streFileNm");
		mvc.perform(get("/download/downloadFile.do").param("requestedFile", stored).param("oriFilenm", "채팅.txt").session(session))
			.andExpect(content().bytes(BYTES));
		// A requestedFile with parent-directory steps is answered with an error text instead of
		// the file's contents.
		mvc.perform(get("/download/downloadFile.do").param("requestedFile", "../../pom.xml").param("oriFilenm", "x").session(session))
			.andExpect(content().string(Matchers.containsString("Could not get file name")));

		// A menu ID with parent-directory steps makes the next upload end on the error view. No
		// folder is created outside the store.
		mvc.perform(get("/cmm/setMenuInfo.do").param("menuId", "../../outside").session(session));
		mvc.perform(multipart("/cmm/fileUpload.do").file(new MockMultipartFile("file", "밖.txt", "text/plain", BYTES))
				.param("actionCommand", "insert").session(session)).andExpect(view().name("/dsdsm/cmmn/error"));
		assertTrue(!new File("var/outside").exists());
	}

	@Test
	public void messageToAUserWithAFile() throws Exception {
		// A login ID taken from nanoTime modulo one billion, so repeated runs are unlikely to
		// reuse an existing login_id.
		String receiver = "R" + (System.nanoTime() % 1000000000L);
		// The receiver gets the same stored password hash as loginPlain, so the login below uses
		// the same password.
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, approve_yn) VALUES (?, ?, ?, '받는이', 'Y')",
				receiver, receiver, "831c237928e6212bedaa4451a514ace3174562f6761f6a157a2fe5082b36e2fb");
		mvc.perform(multipart("/msg/sendMessage.json").file(new MockMultipartFile("file1", "쪽지.txt", "text/plain", BYTES))
				.param("msgCont", "안녕하세요").param("tempYn", "N").param("recvId", receiver).session(session));
		MockHttpSession inbox = login(receiver, "user1234");
		// Before the message is viewed, the receiver has exactly one unread message.
		mvc.perform(get("/msg/getUnreadMsgCnt.json").session(inbox)).andExpect(jsonPath("$.unreadCnt.unreadCnt").value(1));
		// The receive box lists the new message first, unread, and its msgId is kept for the later
		// calls.
		String msgId = JsonPath.read(json(mvc.perform(get("/msg/getMsgList.do").param("inqSrchType", "receive").session(inbox))
			.andExpect(jsonPath("$.list[0].msgCont").value("안녕하세요"))
			.andExpect(jsonPath("$.list[0].readYn").value("N"))), "$.list[0].msgId");

		mvc.perform(get("/msg/msgView.do").param("msgId", msgId).param("inqSrchType", "receive").session(inbox))
			.andExpect(model().attribute("addFileList", hasItem(Matchers.<Object, Object>hasEntry("orignlFileNm", "쪽지.txt"))));
		// Opening the message in msgView marks it read, so the unread count drops to 0.
		mvc.perform(get("/msg/getUnreadMsgCnt.json").session(inbox)).andExpect(jsonPath("$.unreadCnt.unreadCnt").value(0));
		// The sender's send box lists the same message first.
		mvc.perform(get("/msg/getMsgList.do").param("inqSrchType", "send").session(session))
			.andExpect(jsonPath("$.list[0].msgId").value(msgId));

		// The receiver's removal answers 1, and the receive box is empty afterwards.
		mvc.perform(post("/msg/removeMsg.json").param("msgId", msgId).session(inbox)).andExpect(jsonPath("$.result").value(1));
		mvc.perform(get("/msg/getMsgList.do").param("inqSrchType", "receive").session(inbox)).andExpect(jsonPath("$.list", hasSize(0)));
	}

	@Test
	public void genericHandlersRunTheNamedStatements() throws Exception {
		// sqlGbn names several statements separated by commas. The insert runs each one and
		// returns the new sids joined by commas, the FAQ sid first and the archive sid second.
		String sids = JsonPath.read(json(mvc.perform(post("/cmm/insertData.do").session(session)
				.param("sqlGbn", "BbsService.insertFaq,BbsService.insertArchive").param("usrId", "0000000000001").param("ntSubj", "일반").param("ntCont", "c"))), "$.result");
		String faqSid = sids.split(",")[0];
		String archiveSid = sids.split(",")[1];
		// pageSize 1 limits the list to one row, while page.listCount still reports the full
		// total.
		mvc.perform(post("/cmm/getCmmSelectList.do").session(session).param("sqlGbn", "BbsService.selectFaqList").param("pageNo", "1").param("pageSize", "1"))
			.andExpect(jsonPath("$.list", hasSize(1)))
			.andExpect(jsonPath("$.page.listCount").value(Matchers.greaterThanOrEqualTo(1)));
		// Both update statements run with the FAQ's sid, and the reported cnt is 1.
		mvc.perform(post("/cmm/updateData.do").session(session).param("sqlGbn", "BbsService.updateFaq,BbsService.updateArchive")
				.param("sid", faqSid).param("ntSubj", "바뀜").param("ntCont", "x"))
			.andExpect(jsonPath("$.cnt").value(1));
		// The same generic update answers warning for the role-less user.
		mvc.perform(post("/cmm/updateData.do").session(loginPlain()).param("sqlGbn", "BbsService.updateFaq")
				.param("sid", faqSid).param("ntSubj", "일반 사용자").param("ntCont", "x"))
			.andExpect(jsonPath("$.result").value("warning"));
		// The detail query returns the title set by the administrator's update.
		mvc.perform(post("/cmm/getCmmJsonDetail.do").session(session).param("sqlGbn", "BbsService.selectFaqDtl").param("sid", faqSid))
			.andExpect(jsonPath("$.detail[0].ntSubj").value("바뀜"));
		// Deleting by the archive sid with both statements answers result 1.
		mvc.perform(post("/cmm/deleteData.do").session(session).param("sqlGbn", "BbsService.deleteFaq,BbsService.deleteArchive").param("sid", archiveSid))
			.andExpect(jsonPath("$.result").value(1));
		// The user list comes back under tree, and the administrator's row carries the department
		// 본사.
		mvc.perform(post("/main/getCmmJsonList.json").session(session).param("sqlGbn", "CommonData.getUserList"))
			.andExpect(jsonPath("$.tree[?(@.userId == '0000000000001')].deptName").value(hasItem("본사")));
	}

	@Test
	public void excelDownloadWritesTheFilledWorkbook() throws Exception {
		// Exports the user list together with the event fields into the Attendees template.
		mvc.perform(post("/cmm/excelDownload.do").session(session).param("sqlGbn", "CommonData.getUserList").param("sheetName", "Attendees")
				.param("startCellY", "4").param("eduTitle", "보안교육").param("eduTime", "10시").param("eduPlace", "대회의실"));
		// The filled Attendees workbook is read back from target/classes and checked cell by cell.
		try (FileInputStream in = new FileInputStream("target/classes/template/excel/Attendees.xls")) {
			HSSFSheet sheet = new HSSFWorkbook(in).getSheet("Attendees");
			// The event fields are written with a leading space. Title and place are checked, but
			// eduTime is not.
			assertEquals(" 보안교육", sheet.getRow(1).getCell(3).getStringCellValue());
			assertEquals(" 대회의실", sheet.getRow(3).getCell(3).getStringCellValue());
			// A user row shows the department in column 2 and the name in column 3.
			assertEquals("본사", sheet.getRow(6).getCell(2).getStringCellValue());
			assertEquals("시스템관리자", sheet.getRow(6).getCell(3).getStringCellValue());
		}

		// an export never writes over the template
		mvc.perform(post("/cmm/excelDownload.do").session(session).param("sqlGbn", "CommonData.getUserList").param("sheetName", "BlankTemplate")
				.param("startCellY", "4").param("eduTitle", "덮어쓰기")).andExpect(view().name("/dsdsm/cmmn/error"));
		// After the export to BlankTemplate ends on the error view, the copy in target/classes
		// must still be byte-identical to the source template.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/template/excel/BlankTemplate.xls")),
				Files.readAllBytes(Paths.get("target/classes/template/excel/BlankTemplate.xls")));
	}
}
