/*
 * Checks that the distribution statistics page counts the same rows the distribution table holds
 * for today. It registers three distributions through the web layer, counts today's rows directly
 * in the database, and compares those counts with the page's model. The counts are taken after the
 * posts, so rows added earlier the same day are included on both sides.
 */
package egovframework.rte.dsdsm.stats;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import egovframework.rte.WebTestSupport;

import java.time.LocalDate;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class StatsDisControllerTest extends WebTestSupport {

	@Test
	public void distributionStatisticsComeFromTheDistributions() throws Exception {
		MockHttpSession session = loginAdmin();
		// One type-01 and two type-02 rows mean the type-02 count is at least two and stays at
		// least one below today's total.
		for (String type : new String[] {"01", "02", "02"}) {
			mvc.perform(multipart("/dis/disRegistRequest.json").param("disUsrId", "0000000000001").param("disType", type).param("disJob", "J02")
					.session(session));
		}
		String today = LocalDate.now().toString();
		int all = jdbc.queryForObject("SELECT count(*)::int FROM tb_dis WHERE to_char(reg_dt, 'YYYY-MM-DD') = ?", Integer.class, today);
		int urgent = jdbc.queryForObject("SELECT count(*)::int FROM tb_dis WHERE dis_type = '02' AND to_char(reg_dt, 'YYYY-MM-DD') = ?", Integer.class, today);
		// The literal sdate undefined is expected to fall back to today's date in the model.
		mvc.perform(get("/stats/disStats.do").param("sdate", "undefined").session(session))
			.andExpect(model().attribute("sdate", today))
			.andExpect(model().attribute("disSummary", hasItem(Matchers.<Object, Object>hasEntry("reqCnt", (long) all))))
			.andExpect(model().attribute("disProcType", hasItem(Matchers.<Object, Object>hasEntry("reqCnt", (long) urgent))))
			.andExpect(model().attribute("grdList2", Matchers.hasSize(all)));
	}
}
