/*
 * Runs one issue through registration, list search, edit, view, Excel export and delete with a
 * session from loginAdmin. The issuesSno read from the registration JSON is carried into every
 * later call. The title ends in a nanoTime value, so the title filters on search and export pick
 * out this run's row. Business 9001 is inserted first so that the issue's businessno joins to a
 * business name in the list.
 */
package egovframework.rte.dsdsm.issues;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import egovframework.rte.WebTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.jayway.jsonpath.JsonPath;

public class issuesControllerTest extends WebTestSupport {

	@Test
	public void issueCycleAndExcel() throws Exception {
		MockHttpSession session = loginAdmin();
		String title = "이슈 " + System.nanoTime();
		// ON CONFLICT DO NOTHING keeps reruns on the same database from failing on the existing
		// key; the earlier row is left as it is.
		jdbc.update("INSERT INTO tb_business (businessno, businessid, businessnm) VALUES (9001, 'BIZ9001', '차세대 사업') ON CONFLICT DO NOTHING");
		mvc.perform(get("/issues/issuesList.do").session(session)).andExpect(model().attribute("sts010", hasItem(Matchers.<Object, Object>hasEntry("code", "01"))));
		mvc.perform(get("/issues/issuesReg.do").session(session)).andExpect(model().attribute("authority2", "Y"));
		// The description ends in an &nbsp; entity; the Excel check below expects the cell text
		// without it.
		String sno = JsonPath.read(mvc.perform(post("/issues/issuesReg.json").session(session).param("issuesTitle", title).param("businessno", "9001")
				.param("issuesSeveral", "H").param("issuesImportance", "N").param("issuesStatus", "01").param("issuesDescription", "내용&nbsp;")
				.param("issuesOccurrenceTime", "2026-12-01").param("regId", "0000000000001"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true)).andReturn().getResponse().getContentAsString(), "$.result.issuesSno");

		// Checks the business name joined from the row inserted above, and the severity name
		// looked up from code H.
		mvc.perform(get("/issues/getIssuesList.do").param("pageNo", "1").param("pageSize", "10").param("issuesTitle", title).session(session))
			.andExpect(jsonPath("$.list[0].businessIdName").value("차세대 사업"))
			.andExpect(jsonPath("$.list[0].issuesSeveralNm").value("상"));
		mvc.perform(get("/issues/issuesEdit.do").param("issuesSno", sno).session(session)).andExpect(model().attribute("list", hasSize(1)));
		// Status moves from 01 to 02; the view below expects the status name of the new code.
		mvc.perform(post("/issues/issuesEdt.json").session(session).param("issuesSno", sno).param("issuesTitle", title).param("issuesStatus", "02")
				.param("issuesDescription", "내용&nbsp;"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/issues/issuesView.do").param("issuesSno", sno).session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("issuesStatusNm", "종료"))));

		byte[] xls = mvc.perform(get("/issues/issuesExcelDown.json").param("issuesTitle", title).session(session)).andReturn().getResponse().getContentAsByteArray();
		org.apache.poi.ss.usermodel.Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		// Row 0 is the header, so row 1 is the first data row; column 9 holds the title and column
		// 10 the description with the entity removed.
		assertEquals(title, sheet.getRow(1).getCell(9).getStringCellValue());
		assertEquals("내용", sheet.getRow(1).getCell(10).getStringCellValue());

		mvc.perform(post("/issues/issuesDelete.json").param("issuesSno", sno).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// After deletion the view still answers normally, but its list is empty.
		mvc.perform(get("/issues/issuesView.do").param("issuesSno", sno).session(session)).andExpect(model().attribute("list", hasSize(0)));
	}
}
