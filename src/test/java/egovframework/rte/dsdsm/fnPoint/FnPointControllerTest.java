/*
 * Opens three function-point pages with a session from loginAdmin. It checks that the main page
 * resolves its view and that the detail and registration pages copy the reqId and fpId request
 * parameters into the model unchanged.
 */
package egovframework.rte.dsdsm.fnPoint;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class FnPointControllerTest extends WebTestSupport {

	@Test
	public void pagesOpenWithTheirValues() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/fnPoint/simpleMethod.do").session(session)).andExpect(view().name("/dsdsm/fnPoint/simpleMethodMain"));
		mvc.perform(get("/fnPoint/simpleMethodDetail.do").param("reqId", "R1").session(session)).andExpect(model().attribute("reqId", "R1"));
		// Each id is checked under its own model key, so swapping reqId and fpId fails one of the
		// two checks.
		mvc.perform(get("/fnPoint/simpleMethodReg.do").param("reqId", "R1").param("fpId", "F2").session(session))
			.andExpect(model().attribute("reqId", "R1")).andExpect(model().attribute("fpId", "F2"));
	}
}
