/*
 * Exercises the step settings screen: the list page and its JSON listing, then a batch edit of two
 * rows picked by their database numbers and checked by reading the table back. Single-row edits
 * follow, where the JSON SUCCESS flag reports whether a row was updated.
 */
package egovframework.rte.dsdsm.step;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import egovframework.rte.WebTestSupport;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class StepControllerTest extends WebTestSupport {

	@Test
	public void stepListAndItsBatchEdit() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(get("/step/stepList.do").session(session)).andExpect(model().attribute("tabValue", "sr"));
		mvc.perform(get("/step/getStepList.do").param("stepGbn", "DIS").session(session))
			.andExpect(jsonPath("$.list[0].sdgbn").value("DIS"))
			.andExpect(jsonPath("$.list[0].code").value("100"));
		// Row numbers are looked up rather than assumed, since each edited entry is keyed by its
		// no.
		int first = jdbc.queryForObject("SELECT no FROM tb_step WHERE sdgbn = 'SR' AND code = '100'", Integer.class);
		int second = jdbc.queryForObject("SELECT no FROM tb_step WHERE sdgbn = 'SR' AND code = '130'", Integer.class);

		// Indexed stepVOes[n] parameters bind as a list, so this one post updates both rows.
		mvc.perform(post("/step/stepEdit.json").session(session)
				.param("stepVOes[0].no", "" + first).param("stepVOes[0].useGbn", "Y").param("stepVOes[0].codeCtn", "요청 단계")
				.param("stepVOes[1].no", "" + second).param("stepVOes[1].useGbn", "N").param("stepVOes[1].codeCtn", "접수 단계"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));

		assertEquals("요청 단계", jdbc.queryForObject("SELECT code_ctn FROM tb_step WHERE no = ?", String.class, first));
		assertEquals("N", jdbc.queryForObject("SELECT use_gbn FROM tb_step WHERE no = ?", String.class, second));
		// one row: success only when it changed
		mvc.perform(post("/step/stepEdit.json").session(session).param("no", "" + first).param("useGbn", "Y").param("codeCtn", "요청"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// No row has no -1, so nothing is updated and the flag comes back false.
		mvc.perform(post("/step/stepEdit.json").session(session).param("no", "-1").param("useGbn", "Y").param("codeCtn", "없음"))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
	}
}
