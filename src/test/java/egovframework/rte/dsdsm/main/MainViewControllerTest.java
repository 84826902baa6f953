package egovframework.rte.dsdsm.main;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class MainViewControllerTest extends WebTestSupport {

	@Test
	public void noticeSummariesShowTheNewestAndThePublicOnes() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "내부 공지").param("ntCont", "c").param("openYn", "N"));
		mvc.perform(post("/notice/noticeRegist.json").session(session).param("newYn", "Y").param("usrId", "0000000000001")
				.param("ntSubj", "공개 공지").param("ntCont", "c").param("openYn", "Y"));

		mvc.perform(get("/main/getNoSummary.json").session(session))
			.andExpect(view().name("/dsdsm/main/jsonData"))
			.andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "내부 공지"))));
		mvc.perform(get("/main/getNoSummaryPublic.json").session(session))
			.andExpect(model().attribute("tree", hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "공개 공지"))))
			.andExpect(model().attribute("tree", not(hasItem(Matchers.<Object, Object>hasEntry("ntSubj", "내부 공지")))));
		mvc.perform(get("/main/getNoSummaryList.json").session(session))
			.andExpect(jsonPath("$.tree[?(@.ntSubj == '내부 공지')].usrNm").value(hasItem("시스템관리자")));
	}
}
