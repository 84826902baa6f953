/*
 * Takes one schedule through registration, listing, editing, approval, cancellation and Excel
 * export as administrator, within a month chosen per run. register posts a calendar entry running
 * from the 10th to the 11th of that month and reads its scno back by name. The names therefore
 * embed the month to stay apart from earlier runs. The export row count is checked against the
 * database count of non-cancelled schedules in the month.
 */
package egovframework.rte.dsdsm.schedule;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import egovframework.rte.WebTestSupport;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class ScControllerTest extends WebTestSupport {

	/**
	 * The month is 1 plus the clock modulo 9, written after a fixed 0; for example a remainder of
	 * 5 gives 2031-06.
	 */
	private final String month = "2031-0" + (1 + (int) (System.nanoTime() % 9));

	private String register(MockHttpSession session, String name, String gbn, String approval) throws Exception {
		mvc.perform(post("/schedule/calendarRegist.json").session(session).param("userid", "0000000000001").param("deptId", "D000")
				.param("schdulegbn", gbn).param("schedulename", name).param("sdate", month + "-10").param("edate", month + "-11")
				.param("scApproval", approval))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// max(scno) takes the newest row when the same name was registered before.
		return jdbc.queryForObject("SELECT max(scno) FROM tb_schedule WHERE schedulename = ?", String.class, name);
	}

	@Test
	public void scheduleCycle() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/schedule/scList.do").session(session)).andExpect(model().attribute("scgbn", hasItem(Matchers.<Object, Object>hasEntry("code", "01"))));
		mvc.perform(get("/schedule/calendarRegist.do").param("date", month + "-10").session(session)).andExpect(model().attribute("date", month + "-10"));
		// scApproval S registers a schedule that waits for approval (approvalYn N); an empty value
		// registers it as confirmed (Y), as the list check below expects.
		String waiting = register(session, "휴가 " + month, "01", "S");
		String confirmed = register(session, "출장 " + month, "02", "");
		// scno begins with SC and today's date without dashes, ten characters in all.
		assertEquals("SC" + LocalDate.now().toString().replace("-", ""), waiting.substring(0, 10));

		mvc.perform(get("/schedule/getScList.do").param("nowYM", month).session(session))
			.andExpect(jsonPath("$.list[?(@.scno == '" + waiting + "')].approvalYn").value(hasItem("N")))
			.andExpect(jsonPath("$.list[?(@.scno == '" + confirmed + "')].approvalYn").value(hasItem("Y")))
			.andExpect(jsonPath("$.list[0].modyn").value("Y"));
		// The schedule was registered for the same user id the administrator session uses, and the
		// view reports it as editable (modyn Y).
		mvc.perform(get("/schedule/calendarView.do").param("scno", waiting).session(session)).andExpect(model().attribute("modyn", "Y"));
		mvc.perform(post("/schedule/scEdit.json").session(session).param("scno", waiting).param("schdulegbn", "01").param("schedulename", "휴가 수정")
				.param("sdate", month + "-12").param("edate", month + "-12"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// Approving with Y confirms the waiting schedule, and the answer carries the server's
		// completion message.
		mvc.perform(post("/schedule/scAppr.json").session(session).param("scno", waiting).param("appovalId", "0000000000001").param("approvalYn", "Y").param("message", "승인"))
			.andExpect(jsonPath("$.result.MESSAGE").value("일정승인이(가) 완료되었습니다."));
		// approvalYn C cancels the confirmed schedule, which leaves it out of both the export and
		// the count below.
		mvc.perform(post("/schedule/scComfirmU.json").session(session).param("scno", confirmed).param("approvalYn", "C").param("message", "취소"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/dhtmlxGantt/gantt_data.json").session(session)).andExpect(jsonPath("$.data").value(""));

		byte[] xls = mvc.perform(get("/schedule/scheduleExcelDown.json").param("nowYM", month).session(session)).andReturn().getResponse().getContentAsByteArray();
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		Set<String> names = new HashSet<String>();
		// Row 0 is the header, so data rows run from 1 to getLastRowNum; column 3 holds the name
		// and column 7 the approval status text.
		for (int i = 1; i <= sheet.getLastRowNum(); i++) {
			names.add(sheet.getRow(i).getCell(3).getStringCellValue() + "/" + sheet.getRow(i).getCell(7).getStringCellValue());
		}
		assertEquals(jdbc.queryForObject("SELECT count(*)::int FROM tb_schedule WHERE approval_yn <> 'C' AND sdate LIKE ?", Integer.class, month + "%"),
				Integer.valueOf(sheet.getLastRowNum()));
		// The edited and approved schedule is exported under its new name with status 승인.
		assertEquals(true, names.contains("휴가 수정/승인"));
	}
}
