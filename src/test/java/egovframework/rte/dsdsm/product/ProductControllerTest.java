/*
 * Exercises the product history handlers end to end. As administrator, a version is registered
 * with an attached file whose bytes are downloaded back. Further history rows are then added and
 * deleted through the history endpoints, and the table must be empty afterwards. The same
 * endpoints called with a non-administrator session must answer warning and leave the table
 * unchanged. Last, a history endpoint given a board statement name must fail to the error view
 * without touching the board row.
 */
package egovframework.rte.dsdsm.product;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.jayway.jsonpath.JsonPath;

public class ProductControllerTest extends WebTestSupport {

	@Test
	public void productVersionsWithFileAndTheirRoleRules() throws Exception {
		MockHttpSession admin = loginAdmin();
		mvc.perform(get("/product/productList.do").session(admin)).andExpect(view().name("/dsdsm/product/productList"));
		mvc.perform(get("/product/productReg.do").param("productId", "P002").session(admin)).andExpect(model().attribute("productId", "P002"));
		byte[] bytes = "설치 안내".getBytes(StandardCharsets.UTF_8);
		// The upload answers JSON whose productHisId names the new history row; that id is fed to
		// downloadFile.do, which must return exactly the UTF-8 bytes sent.
		String hisId = JsonPath.read(mvc.perform(multipart("/product/productRegist.json").file(new MockMultipartFile("file", "guide.txt", "text/plain", bytes))
				.param("productId", "P002").param("version", "2.0").session(admin)).andReturn().getResponse().getContentAsString(), "$.productHisId");
		mvc.perform(get("/product/downloadFile.do").param("productHisId", hisId).header("User-Agent", "Chrome").session(admin))
			.andExpect(content().bytes(bytes));

		mvc.perform(post("/product/insertHis.do").param("sqlGbn", "productDAO.insertProductHis").param("productId", "P002").param("version", "2.1").session(admin))
			.andExpect(jsonPath("$.result").isString());
		// With lastRegId naming someone other than the session user, deleting the last row is
		// refused with warning; the next call names admin and deletes one row (cnt 1).
		mvc.perform(post("/product/deleteLastHis.do").param("sqlGbn", "productDAO.deleteLastHis").param("productId", "P002").param("lastRegId", "other").session(admin))
			.andExpect(jsonPath("$.result").value("warning"));
		mvc.perform(post("/product/deleteLastHis.do").param("productId", "P002").param("lastRegId", "admin").session(admin))
			.andExpect(jsonPath("$.cnt").value(1));
		mvc.perform(post("/product/deleteHis.do").param("sqlGbn", "productDAO.deleteLastHis").param("productId", "P002").param("lastRegId", "admin").session(admin))
			.andExpect(jsonPath("$.result").value(1));
		// productRegist and insertHis each added a row and the two admin deletes each removed one,
		// so none are left.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT count(*)::int FROM tb_product_his WHERE product_id = 'P002'", Integer.class));

		MockHttpSession plain = loginPlain();
		mvc.perform(post("/product/updateHis.do").param("sqlGbn", "productDAO.deleteLastHis").session(plain))
			.andExpect(jsonPath("$.result").value("warning"));
		mvc.perform(post("/product/insertHis.do").param("sqlGbn", "productDAO.insertProductHis").param("productId", "P002").param("version", "3.0").session(plain))
			.andExpect(jsonPath("$.result").value("warning"));
		mvc.perform(post("/product/deleteHis.do").param("sqlGbn", "productDAO.deleteLastHis").param("productId", "P002").session(plain))
			.andExpect(jsonPath("$.result").value("warning"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT count(*)::int FROM tb_product_his WHERE product_id = 'P002'", Integer.class));

		// the history handlers run the product history statements alone
		jdbc.update("INSERT INTO tb_bbs (sid, bbs_gbn, nt_subj) VALUES ('P1', 'notice', '공지') ON CONFLICT DO NOTHING");
		mvc.perform(post("/product/deleteHis.do").param("sqlGbn", "BbsService.deleteNotice").param("sid", "P1").session(admin))
			.andExpect(view().name("/dsdsm/cmmn/error"));
		// del_yn is still N, so the named board statement did not run.
		assertEquals("N", jdbc.queryForObject("SELECT del_yn FROM tb_bbs WHERE sid = 'P1'", String.class));
	}
}
