/*
 * Checks that the service-request statistics page agrees with today's rows in the request table.
 * Three requests are posted through the web layer, today's total and rctype-02 counts are read
 * straight from the database, and the page's list, per-type and per-job figures are compared with
 * them. A second page is then checked for the same fallback from an undefined date to today.
 */
package egovframework.rte.dsdsm.stats;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import egovframework.rte.WebTestSupport;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class StatsSrControllerTest extends WebTestSupport {

	@Test
	@SuppressWarnings("unchecked")
	public void srStatisticsComeFromTheRequests() throws Exception {
		MockHttpSession session = loginAdmin();
		String today = LocalDate.now().toString();
		// Each entry is jobCd, rctype and deptId; two of the three use rctype 02, so the rctype-02
		// count is at least two.
		String[][] requests = {{"J01", "01", "D100"}, {"J01", "02", "D100"}, {"J02", "02", "D200"}};
		for (String[] r : requests) {
			mvc.perform(multipart("/sr/srEdit.json").param("title", "통계").param("userid", "0000000000001").param("jobCd", r[0]).param("rctype", r[1])
					.param("deptId", r[2]).session(session));
		}
		int all = jdbc.queryForObject("SELECT count(*)::int FROM tb_sr WHERE to_char(reg_dt, 'YYYY-MM-DD') = ?", Integer.class, today);
		int byMail = jdbc.queryForObject("SELECT count(*)::int FROM tb_sr WHERE rctype = '02' AND to_char(reg_dt, 'YYYY-MM-DD') = ?", Integer.class, today);
		Map<String, Object> model = mvc.perform(get("/stats/srStats.do").session(session))
			.andExpect(model().attribute("sdate", today))
			.andExpect(model().attribute("srRcTypePer", hasItem(Matchers.<Object, Object>hasEntry("cnt", (long) byMail))))
			.andReturn().getModelAndView().getModel();
		Assert.assertEquals(all, ((List<?>) model.get("grdList")).size());
		long total = 0;
		// The per-job counts must add up to the day's total, e.g. 2 for J01 plus 1 for J02 when no
		// other requests were made today.
		for (Map<String, Object> row : (List<Map<String, Object>>) model.get("srJobPer")) {
			total += (Long) row.get("cnt");
		}
		Assert.assertEquals(all, total);

		mvc.perform(get("/test/test3.do").param("sdate", "undefined").session(session))
			.andExpect(model().attribute("sdate", today)).andExpect(model().attribute("edate", today));
	}
}
