/*
 * Logs in as administrator and walks a table of menu and common URLs. Each must answer 200 and
 * forward to the expected JSP, and that JSP must exist under src/main/webapp. The test then calls
 * setMenuInfo.do with a menu id and expects 200.
 */
package egovframework.rte.dsdsm.menu;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import egovframework.rte.WebTestSupport;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class MenuControllerTest extends WebTestSupport {

	/** Each page answers with a JSP that exists. */
	@Test
	public void menuAndCommonPagesOpen() throws Exception {
		MockHttpSession session = loginAdmin();
		// Each row pairs a request path with the view it must forward to, written without the
		// /WEB-INF/jsp/ prefix and the .jsp suffix.
		String[][] pages = {
			{"/menu/programList.do", "dsdsm/menu/programList"}, {"/menu/menuList.do", "dsdsm/menu/menuList"},
			{"/main/mainMenuList.do", "dsdsm/menu/mainMenuList"}, {"/home/main.do", "dsdsm/main/DsMain"},
			{"/main/mainConents.do", "mainContents"}, {"/cmm/inetCmmJs.do", "js/inetCmmJs"},
			{"/cmm/printPreView.do", "dsdsm/cmmn/printPreview"}, {"/cmm/deptManagement.do", "dsdsm/cmmn/deptManagement"},
			{"/cmm/roleManagement.do", "dsdsm/cmmn/roleManagement"}, {"/cmm/excelImpoter.do", "dsdsm/cmmn/PmsExcelImporter"},
		};
		for (String[] page : pages) {
			String jsp = mvc.perform(get(page[0]).session(session)).andExpect(status().isOk()).andReturn().getResponse().getForwardedUrl();
			// Strips the prefix (with any run of slashes after jsp) and the .jsp suffix, so
			// /WEB-INF/jsp/dsdsm/menu/menuList.jsp compares as dsdsm/menu/menuList.
			Assert.assertEquals(page[1], jsp.replaceFirst("^/WEB-INF/jsp/+", "").replace(".jsp", ""));
			// The forwarded path is resolved under a relative src/main/webapp, so this check
			// depends on the working directory being the project root.
			Assert.assertTrue(jsp, new File("src/main/webapp" + jsp).isFile());
		}
		mvc.perform(get("/cmm/setMenuInfo.do").param("menuId", "0080010000000").session(session)).andExpect(status().isOk());
	}
}
