/*
 * Checks the attendance summary. A fresh user in department D200 is given five schedules, the JSON
 * listing is expected to count approved schedules per kind, and the Excel export is expected to
 * reflect a narrower date range.
 */
package egovframework.rte.dsdsm.taam;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class taamControllerTest extends WebTestSupport {

	@Test
	public void attendanceCountsApprovedSchedulesByKind() throws Exception {
		MockHttpSession session = loginAdmin();
		// A clock-derived id keeps each run's user, and the name filter built from it, apart from
		// earlier runs.
		String user = "T" + (System.nanoTime() % 1000000000000L);
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, dept_id, approve_yn) VALUES (?, ?, 'x', ?, 'D200', 'Y')", user, user, "근태" + user);
		// Each entry is kind, half-day value and approval; schedule i falls on 2030-05-0(i+1). The
		// kind-02 entry is not approved, so cj1 is expected to stay 0.
		String[][] schedules = {{"01", "AA", "Y"}, {"01", "오전", "Y"}, {"04", "AA", "Y"}, {"02", "AA", "N"}, {"05", "AA", "Y"}};
		for (int i = 0; i < schedules.length; i++) {
			jdbc.update("INSERT INTO tb_schedule (scno, userid, schdulegbn, hadoff, schedulename, sdate, edate, approval_yn) VALUES (?, ?, ?, ?, 'x', '2030-05-0' || ?, '2030-05-0' || ?, ?)",
					user + i, user, schedules[i][0], schedules[i][1], i + 1, i + 1, schedules[i][2]);
		}
		mvc.perform(get("/taam/taamList.do").session(session)).andExpect(view().name("/dsdsm/taam/taamList"));
		mvc.perform(get("/taam/getTaamList.do").param("pageNo", "1").param("pageSize", "10").param("usrName", "근태" + user)
				.param("sdate", "2030-05-01").param("edate", "2030-05-31").session(session))
			.andExpect(jsonPath("$.list[0].usrDeptnm").value("운영팀"))
			.andExpect(jsonPath("$.list[0].yg1").value(1)).andExpect(jsonPath("$.list[0].bk1").value(1))
			.andExpect(jsonPath("$.list[0].hw1").value(1)).andExpect(jsonPath("$.list[0].cj1").value(0))
			.andExpect(jsonPath("$.list[0].bg1").value(1));

		// Starting at 05-02 leaves out the first schedule, so cell 6 of the user's row is expected
		// to read 0 while cell 7 still reads 1.
		byte[] xls = mvc.perform(get("/taam/downExcel.json").param("usrName", "근태" + user).param("sdate", "2030-05-02").param("edate", "2030-05-31").session(session))
			.andReturn().getResponse().getContentAsByteArray();
		// Row 1 of the first sheet is expected to hold this user, with the name in cell 2.
		Row row = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getRow(1);
		assertEquals("근태" + user, row.getCell(2).getStringCellValue());
		assertEquals(0, (int) row.getCell(6).getNumericCellValue());
		assertEquals(1, (int) row.getCell(7).getNumericCellValue());
	}
}
