/*
 * Base class for web integration tests. Before each test method it builds a MockMvc on the full
 * web application context and a JdbcTemplate on the same data source, which tests use for setup
 * and checks. Subclasses log in through the login endpoint and pass the returned session into
 * later requests, so the interceptors see a logged-in user.
 */
package egovframework.rte;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The application's own context and dispatcher configuration (with LoginCheckInterceptor), through
 * MockMvc, on the database dsdsm_test (src/test/resources/globals.properties).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
	// The common context is the parent and the dispatcher context is its child, so controller
	// beans can reach the common beans but not the other way round.
	@ContextConfiguration("classpath:spring/context-common.xml"),
	@ContextConfiguration("file:src/main/webapp/WEB-INF/config/dispatcher-servlet.xml")
})
public abstract class WebTestSupport {

	@Resource
	private WebApplicationContext wac;

	@Resource(name = "dataSource")
	private DataSource dataSource;

	protected MockMvc mvc;
	protected JdbcTemplate jdbc;

	@Before
	public void setUpMvc() {
		// Rebuilt before every test so no request state carries over. The Spring context itself is
		// cached by the test framework across classes with the same configuration.
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
		jdbc = new JdbcTemplate(dataSource);
	}

	/** A session logged in through /login/checkAccount.do. */
	protected MockHttpSession login(String id, String password) throws Exception {
		// The session is taken from the login request whatever the response was, so a failed login
		// still returns a session. The failure only shows up in later requests.
		return (MockHttpSession) mvc.perform(post("/login/checkAccount.do").param("id", id).param("password", password))
				.andReturn().getRequest().getSession();
	}

	/** The seeded system administrator. */
	protected MockHttpSession loginAdmin() throws Exception {
		return login("admin", "admin1234");
	}

	/** An approved user "plain" (id P000000000001, password user1234) with no role. */
	protected MockHttpSession loginPlain() throws Exception {
		// With ON CONFLICT DO NOTHING, any test can call this on the shared database. The row is
		// inserted the first time and left as it is afterwards.
		jdbc.update("INSERT INTO tb_user (user_id, login_id, login_password, name, approve_yn) VALUES ('P000000000001', 'plain', "
				+ "'831c237928e6212bedaa4451a514ace3174562f6761f6a157a2fe5082b36e2fb', '일반', 'Y') ON CONFLICT DO NOTHING");
		return login("plain", "user1234");
	}
}
