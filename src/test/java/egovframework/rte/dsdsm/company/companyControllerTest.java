/*
 * Checks that the company search used by the user screens matches on part of a name: the fragment
 * "정보" must match exactly one existing company, C002.
 */
package egovframework.rte.dsdsm.company;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import egovframework.rte.WebTestSupport;

import org.junit.Test;

public class companyControllerTest extends WebTestSupport {

	@Test
	public void searchFindsCompaniesByAPartOfTheName() throws Exception {
		mvc.perform(get("/dsdsm/user/usrMngCompanyCodeSearch.do").param("cmpNm", "정보").session(loginAdmin()))
			.andExpect(jsonPath("$.result", hasSize(1)))
			.andExpect(jsonPath("$.result[0].cmpCd").value("C002"));
	}
}
