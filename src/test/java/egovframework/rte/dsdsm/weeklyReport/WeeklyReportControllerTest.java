/*
 * Checks the weekly report screens and their HWP downloads. Reports are written through the
 * generic insert endpoint, listed and opened through the generic select endpoints, and the
 * downloaded files are parsed back to text to see which reports they hold. The main test empties
 * the report table first, so lists and files contain only its own rows.
 */
package egovframework.rte.dsdsm.weeklyReport;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.io.ByteArrayInputStream;

import kr.dogfoot.hwplib.reader.HWPReader;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractMethod;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractor;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.jayway.jsonpath.JsonPath;

public class WeeklyReportControllerTest extends WebTestSupport {

	/**
	 * Parses the HWP bytes and keeps only main paragraph text, which is enough to search for
	 * report strings.
	 */
	private String hwpText(byte[] bytes) throws Exception {
		return TextExtractor.extract(HWPReader.fromInputStream(new ByteArrayInputStream(bytes)), TextExtractMethod.OnlyMainParagraph);
	}

	@Test
	public void pagesOpen() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/weeklyReport/weeklyReportList.do").session(session)).andExpect(view().name("/dsdsm/weeklyReport/weeklyReportList"));
		mvc.perform(get("/weeklyReport/weeklyReportWriteReg.do").session(session)).andExpect(view().name("/dsdsm/weeklyReport/weeklyReportWriteReg"));
		// weekRptId and jobName are expected back in the model exactly as sent.
		mvc.perform(get("/weeklyReport/weeklyReportDetail.do").param("weekRptId", "7").param("jobName", "인사").session(session))
			.andExpect(model().attribute("weekRptId", "7")).andExpect(model().attribute("jobName", "인사"));
		mvc.perform(get("/weeklyReport/weeklyReportBeforeList.do").session(session)).andExpect(view().name("/dsdsm/weeklyReport/weeklyReportBeforeList"));
	}

	/** Writes a report for jobCd through the generic insert; answers its id. */
	private String write(MockHttpSession session, String jobCd, String thisWeek) throws Exception {
		// The generic insert answers the new id as $.result; thisWeek and nextWeek fill the report
		// text.
		return JsonPath.read(mvc.perform(post("/cmm/insertData.do").param("sqlGbn", "WeeklyReport.insertWeekRpt").param("jobCd", jobCd)
				.param("thisWeek", thisWeek).param("nextWeek", "계획").session(session)).andReturn().getResponse().getContentAsString(), "$.result");
	}

	@Test
	public void reportsAreWrittenListedOpenedAndTheHwpFilesHoldTheirReports() throws Exception {
		// Starting empty makes the two-row page below hold exactly these reports.
		jdbc.update("DELETE FROM tb_week_rpt");
		MockHttpSession session = loginAdmin();
		// nanoTime suffixes make each text unique, so a contains check on a file points to one
		// report.
		String hr = "인사 실적 " + System.nanoTime(), account = "회계 실적 " + System.nanoTime();
		String id = write(session, "J01", hr);
		write(session, "J02", account);
		// Page size 2 with contains(account, hr) expects the newer report first.
		mvc.perform(get("/cmm/getCmmSelectList.do").param("sqlGbn", "WeeklyReport.selectWeekRptList").param("pageNo", "1").param("pageSize", "2").session(session))
			.andExpect(jsonPath("$.list[*].thisWeek").value(contains(account, hr)));
		// With before Y the list is expected to leave out the report just written, so hr must be
		// absent even at page size 100.
		mvc.perform(get("/cmm/getCmmSelectList.do").param("sqlGbn", "WeeklyReport.selectWeekRptList").param("before", "Y").param("pageNo", "1").param("pageSize", "100").session(session))
			.andExpect(jsonPath("$.list[*].thisWeek").value(not(hasItem(hr))));
		mvc.perform(get("/cmm/getCmmJsonDetail.do").param("sqlGbn", "WeeklyReport.selectWeekRptDtl").param("weekRptId", id).session(session))
			.andExpect(jsonPath("$.detail[0].thisWeek").value(hr)).andExpect(jsonPath("$.detail[0].usrNm").value("시스템관리자"));

		// The J02 file must hold the account report and not the J01 one, and is named
		// WeeklyReport.hwp.
		String job = hwpText(mvc.perform(get("/weeklyReport/downloadHwpFile.do").param("sqlGbn", "WeeklyReport.selectWeekRptHwp").param("jobCd", "J02")
				.header("User-Agent", "Chrome").session(session))
			.andExpect(header().string("Content-Disposition", "attachment; filename=\"WeeklyReport.hwp\""))
			.andReturn().getResponse().getContentAsByteArray());
		assertThat(job, containsString(account));
		assertThat(job, not(containsString(hr)));
		// the last job's second report is in the all-jobs file too
		String account2 = "회계 실적 2 " + System.nanoTime();
		write(session, "J02", account2);
		assertThat(allJobsHwp(session), allOf(containsString(hr), containsString(account), containsString(account2)));

		// a week with one job only still gives a file, with all its reports
		jdbc.update("DELETE FROM tb_week_rpt");
		// Both reports go under J01 this time, so the all-jobs file has a single job holding two
		// reports.
		write(session, "J01", hr);
		write(session, "J01", account);
		assertThat(allJobsHwp(session), allOf(containsString(hr), containsString(account)));
	}

	/**
	 * Downloads the all-jobs file, expecting the name WeeklyReportAll.hwp, and returns its text.
	 */
	private String allJobsHwp(MockHttpSession session) throws Exception {
		return hwpText(mvc.perform(get("/weeklyReport/downloadWeekHwpFile.do").param("sqlGbn", "WeeklyReport.selectWeekRptHwp")
				.header("User-Agent", "Chrome").session(session))
			.andExpect(header().string("Content-Disposition", "attachment; filename=\"WeeklyReportAll.hwp\""))
			.andReturn().getResponse().getContentAsByteArray());
	}
}
