/*
 * Drives the education pages through MockMvc with one session from loginAdmin, checking each
 * page's view name or model value. It then registers a notice through the notice endpoint and
 * checks that the education notice search finds it by subject. Last it posts an Excel request and
 * fetches the file in a second call. That second call sends no parameters, yet expects the file
 * name and sheet name given as sheetName in the earlier post, so both calls must share the session
 * and keep their order.
 */
package egovframework.rte.dsdsm.education;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class EduControllerTest extends WebTestSupport {

	@Test
	public void educationPagesNoticeDataAndAttendeeExcel() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/education/eduNoticeList.do").session(session)).andExpect(model().attribute("hasRole", "Y"));
		mvc.perform(get("/education/eduNoticeReg.do").param("command", "insert").session(session)).andExpect(view().name("dsdsm/education/eduNoticeReg"));
		mvc.perform(get("/education/eduNoticeMod.do").param("sid", "1").session(session)).andExpect(model().attribute("sid", "1"));
		mvc.perform(get("/education/eduNoticeView.do").param("sid", "1").session(session)).andExpect(view().name("dsdsm/education/eduNoticeView"));
		mvc.perform(get("/education/eduInfoList.do").session(session)).andExpect(model().attribute("hasRole", "Y"));
		mvc.perform(get("/education/eduInfoView.do").param("sid", "1").session(session)).andExpect(view().name("dsdsm/education/eduInfoView"));
		mvc.perform(get("/education/eduInfoReg.do").session(session)).andExpect(view().name("dsdsm/education/eduInfoReg"));
		mvc.perform(get("/education/eduInfoUserList.do").session(session)).andExpect(view().name("dsdsm/education/eduInfoUserList"));

		// The registration's answer is not checked here; the search below is the first place a
		// failed insert would show.
		mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "교육 공지").param("ntCont", "c"));
		// inqTitle repeats the subject just posted, so list[0] is expected to carry that subject
		// even if earlier runs left notices with the same text.
		mvc.perform(get("/education/getEduNoticeList.do").param("pageNo", "1").param("pageSize", "10").param("inqTitle", "교육 공지").session(session))
			.andExpect(jsonPath("$.list[0].ntSubj").value("교육 공지"));

		mvc.perform(post("/cmm/excelDownload.do").session(session).param("sqlGbn", "CommonData.getUserList").param("sheetName", "UserList")
				.param("startCellY", "4").param("eduTitle", "교육"));
		// The request sends a User-Agent of Chrome and expects the plain quoted file name form in
		// Content-Disposition for it.
		byte[] xls = mvc.perform(get("/education/downloadExcelFile.do").header("User-Agent", "Chrome").session(session))
			.andExpect(header().string("Content-Disposition", "attachment; filename=\"UserList.xls\""))
			.andReturn().getResponse().getContentAsByteArray();
		// Parsing with HSSFWorkbook fails unless the bytes form a binary .xls workbook, so this
		// checks the format as well as the sheet name.
		assertEquals("UserList", new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetName(0));
	}
}
