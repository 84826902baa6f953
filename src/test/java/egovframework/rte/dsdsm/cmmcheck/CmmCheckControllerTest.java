/*
 * Checks the document checklist page and the business-id endpoint through MockMvc, then calls
 * ParamInfoUtil's rights lookup directly, once by menu id and once by URL. The rights test does
 * not log in; it builds bare sessions, so the lookup is judged on the duty code alone.
 */
package egovframework.rte.dsdsm.cmmcheck;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;
import egovframework.rte.dsdsm.cmmcheck.util.ParamInfoUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class CmmCheckControllerTest extends WebTestSupport {

	/**
	 * The bean is injected by its registered name "ParamInfoUtil", so renaming that bean breaks
	 * this field's injection.
	 */
	@Resource(name = "ParamInfoUtil")
	private ParamInfoUtil paramInfoUtil;

	@Test
	public void checkListAndBusinessIdMaker() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/docManagement/checkList.do").session(session)).andExpect(view().name("/dsdsm/docManagement/docList_product"));
		// The new id must be exactly ten lowercase hex characters, such as "0a1b2c3d4e"; uppercase
		// letters or another length fail the pattern.
		mvc.perform(get("/cmmUtil/CreateBnsId.json").session(session))
			.andExpect(jsonPath("$.result.SUCCESS").value(true))
			.andExpect(jsonPath("$.result.crtId").value(org.hamcrest.Matchers.matchesPattern("[0-9a-f]{10}")));
	}

	@Test
	public void menuRightsFollowTheDutyCodeByMenuIdAndByUrl() throws Exception {
		// D02 gets insert and delete on menu 0080020000000, and D01 may read /schedule/scList.do
		// but not update it.
		Map leader = paramInfoUtil.dutyCode(session("D02"), "0080020000000");
		assertEquals("Y", leader.get("insertYn"));
		assertEquals("Y", leader.get("deleteYn"));
		Map member = paramInfoUtil.dutyUrlCode(session("D01"), "/schedule/scList.do");
		assertEquals("Y", member.get("readYn"));
		assertEquals("N", member.get("updateYn"));
		// An unknown duty such as D99 gets "N" for reading rather than null or an error.
		Map stranger = paramInfoUtil.dutyCode(session("D99"), "0080020000000");
		assertEquals("N", stranger.get("readYn"));
	}

	/**
	 * The session's "userInfo" attribute is a map holding only dutyCd, so any other userInfo value
	 * the util reads is absent.
	 */
	private MockHttpSession session(String dutyCd) {
		Map<String, Object> userInfo = new HashMap<String, Object>();
		userInfo.put("dutyCd", dutyCd);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("userInfo", userInfo);
		return session;
	}
}
