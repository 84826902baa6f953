package egovframework.rte.dsdsm.weeklyReport;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.io.ByteArrayInputStream;

import kr.dogfoot.hwplib.reader.HWPReader;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractMethod;
import kr.dogfoot.hwplib.tool.textextractor.TextExtractor;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class WeeklyReportControllerTest extends WebTestSupport {

	private String hwpText(byte[] bytes) throws Exception {
		return TextExtractor.extract(HWPReader.fromInputStream(new ByteArrayInputStream(bytes)), TextExtractMethod.OnlyMainParagraph);
	}

	@Test
	public void pagesOpen() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/weeklyReport/weeklyReportList.do").session(session)).andExpect(view().name("/dsdsm/weeklyReport/weeklyReportList"));
		mvc.perform(get("/weeklyReport/weeklyReportWriteReg.do").session(session)).andExpect(view().name("/dsdsm/weeklyReport/weeklyReportWriteReg"));
		mvc.perform(get("/weeklyReport/weeklyReportDetail.do").param("weekRptId", "7").param("jobName", "인사").session(session))
			.andExpect(model().attribute("weekRptId", "7")).andExpect(model().attribute("jobName", "인사"));
		mvc.perform(get("/weeklyReport/weeklyReportBeforeList.do").session(session)).andExpect(view().name("/dsdsm/weeklyReport/weeklyReportBeforeList"));
	}

	@Test
	public void jobHwpHoldsTheRowsAndAJobCodeWithASeparatorIsRefused() throws Exception {
		MockHttpSession session = loginAdmin();
		byte[] hwp = mvc.perform(get("/weeklyReport/downloadHwpFile.do").param("sqlGbn", "CodeServiceDAO.getJobCdList").param("jobCd", "J01")
				.header("User-Agent", "Chrome").session(session))
			.andExpect(header().string("Content-Disposition", "attachment; filename=\"WeeklyReport.hwp\""))
			.andReturn().getResponse().getContentAsByteArray();
		assertThat(hwpText(hwp), containsString("jobCd: J01 / jobNm: 인사"));
		assertThat(hwpText(hwp), containsString("jobCd: J02 / jobNm: 회계"));
		mvc.perform(get("/weeklyReport/downloadHwpFile.do").param("sqlGbn", "CodeServiceDAO.getJobCdList").param("jobCd", "../J01")
				.header("User-Agent", "Chrome").session(session))
			.andExpect(status().isBadRequest());
	}

	@Test
	public void allJobsHwpForRowsOfSeveralJobCodes() throws Exception {
		byte[] hwp = mvc.perform(get("/weeklyReport/downloadWeekHwpFile.do").param("sqlGbn", "CodeServiceDAO.getJobCdList")
				.header("User-Agent", "Chrome").session(loginAdmin()))
			.andExpect(header().string("Content-Disposition", "attachment; filename=\"WeeklyReportAll.hwp\""))
			.andReturn().getResponse().getContentAsByteArray();
		assertThat(hwpText(hwp), containsString("jobNm: 회계"));
	}
}
