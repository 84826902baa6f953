/*
 * Checks the main page's summary endpoints for notices, schedules, service requests and
 * distributions, reading the rows from the model key tree. Most tests first create a row through
 * the owning module's endpoint without checking that answer. Each then checks that the row shows
 * up in the summary, or compares the summary count with a count its own SQL takes over the same
 * table, so rows left by earlier runs are counted on both sides. Counts arrive in the model as
 * long, so the int results of the SQL are cast before matching.
 */
package egovframework.rte.dsdsm.main;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.util.List;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.jayway.jsonpath.JsonPath;

public class MainViewControllerTest extends WebTestSupport {

	@Test
	public void noticeSummariesShowTheNewestAndThePublicOnes() throws Exception {
		MockHttpSession session = loginAdmin();
		// The first notice is registered with openYn N and the second with openYn Y, so the public
		// summary can be checked for both inclusion and exclusion.
		mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "내부 공지").param("ntCont", "c").param("openYn", "N"));
		mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "공개 공지").param("ntCont", "c").param("openYn", "Y"));

		mvc.perform(get("/main/getNoSummary.json").session(session))
			.andExpect(view().name("/dsdsm/main/jsonData"))
			.andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "내부 공지"))));
		// The public summary must list the open notice and leave out the one registered with
		// openYn N.
		mvc.perform(get("/main/getNoSummaryPublic.json").session(session))
			.andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "공개 공지"))))
			.andExpect(model().attribute("tree", not(hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "내부 공지")))));
		mvc.perform(get("/main/getNoSummaryList.json").session(session))
			.andExpect(jsonPath("$.tree[?(@.ntSubj == '내부 공지')].usrNm").value(hasItem("시스템관리자")));
		// callable without a session
		mvc.perform(get("/main/getNoSummaryPublic.json")).andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "공개 공지"))));
	}

	@Test
	public void theNoticeSummaryOrdersByTheStoredTimeOfTheDay() throws Exception {
		MockHttpSession session = loginAdmin();
		String late = JsonPath.read(mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "늦은 공지").param("ntCont", "c")).andReturn().getResponse().getContentAsString(), "$.sid");
		String early = JsonPath.read(mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "이른 공지").param("ntCont", "c")).andReturn().getResponse().getContentAsString(), "$.sid");
		// The late notice is created first but gets the time 23:59 today, and the early one gets
		// 00:01 today; the summary must still put the late one first, so ordering follows the full
		// time in reg_dt, where a date-only order would tie the two.
		jdbc.update("UPDATE tb_bbs SET reg_dt = date_trunc('day', now()) + interval '23 hours 59 minutes' WHERE sid = ?", late);
		jdbc.update("UPDATE tb_bbs SET reg_dt = date_trunc('day', now()) + interval '1 minute' WHERE sid = ?", early);
		List<Map<String, Object>> tree = (List<Map<String, Object>>) mvc.perform(get("/main/getNoSummary.json").session(session))
			.andReturn().getModelAndView().getModel().get("tree");
		assertEquals("늦은 공지", tree.get(0).get("ntSubj"));
	}

	@Test
	public void scheduleSummariesCountTodaysSchedules() throws Exception {
		MockHttpSession session = loginAdmin();
		// LocalDate.toString gives the ISO year-month-day form, which is used both as the
		// request's sdate and edate and as the SQL parameter.
		String today = java.time.LocalDate.now().toString();
		mvc.perform(post("/schedule/calendarRegist.json").session(session).param("userid", "0000000000001").param("deptId", "D000")
				.param("schdulegbn", "03").param("schedulename", "오늘 교육").param("sdate", today).param("edate", today));
		// The query repeats the summary's filter as the test expects it: type 03, approval N or Y,
		// and today between sdate and edate.
		int count = jdbc.queryForObject("SELECT count(*)::int FROM tb_schedule WHERE schdulegbn = '03' AND approval_yn IN ('N', 'Y') AND ? BETWEEN sdate AND edate",
				Integer.class, today);
		mvc.perform(get("/main/getScSummary.json").session(session))
			.andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("cnt", (long) count))));
		mvc.perform(get("/main/getScSummaryList.json").session(session))
			.andExpect(jsonPath("$.tree[?(@.schedulename == '오늘 교육')].name").value(hasItem("시스템관리자")));
	}

	@Test
	public void srSummariesCountTheOpenRequestsOfTheUsersJobs() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart("/sr/srEdit.json").param("title", "요약").param("userid", "0000000000001")
				.param("jobCd", "J01").param("rctype", "03").session(session));
		// A request counts as open while laststa is anything other than 000, limited to job J01
		// and rctype 03.
		int open = jdbc.queryForObject("SELECT count(*)::int FROM tb_sr WHERE laststa <> '000' AND job_cd = 'J01' AND rctype = '03'", Integer.class);
		mvc.perform(get("/main/getSrSummary.json").session(session))
			.andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("cnt", (long) open))));
		mvc.perform(get("/main/getSrSummaryList.json").param("rctype", "03").session(session))
			.andExpect(jsonPath("$.tree[*].rctypeNm").value(hasItem("방문")));
	}

	@Test
	public void disSummariesCountTheOpenDistributionsOfTheUsersJobs() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart("/dis/disRegistRequest.json").param("disUsrId", "0000000000001")
				.param("disType", "01").param("disJob", "J01").session(session));
		// A distribution counts as open while last_dis_stat is anything other than 230, limited to
		// job J01 and type 01.
		int open = jdbc.queryForObject("SELECT count(*)::int FROM tb_dis WHERE last_dis_stat <> '230' AND dis_job = 'J01' AND dis_type = '01'", Integer.class);
		mvc.perform(get("/main/getDisSummary.json").session(session))
			.andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("cnt", (long) open))));
		mvc.perform(get("/main/getDisSummaryList.json").param("disType", "01").session(session))
			.andExpect(jsonPath("$.tree[*].disTypeNm").value(hasItem("정기")));
	}
}
