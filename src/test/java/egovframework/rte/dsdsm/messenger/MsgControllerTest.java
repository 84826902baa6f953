package egovframework.rte.dsdsm.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import egovframework.rte.WebTestSupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import standin.xmpp.XmppStandInServer;

/** The messenger handlers against the XMPP stand-in on 127.0.0.1:5222; what arrives is read back by logging in. */
public class MsgControllerTest extends WebTestSupport {

	/**
	 * Created once per class, so accounts added by one test remain for the other.
	 */
	private static XmppStandInServer server;

	@BeforeClass
	public static void startXmpp() throws Exception {
		server = new XmppStandInServer(5222, "127.0.0.1");
		server.addAccount("admin", "admin");
		// The server's run loop goes on its own thread so that startXmpp can return and the tests
		// can proceed.
		new Thread(server::run).start();
	}

	@AfterClass
	public static void stopXmpp() throws Exception {
		server.close();
	}

	/** The chat bodies that the account receives when it logs in. */
	private List<String> receive(String user) throws Exception {
		// A copy-on-write list, because the listener adds bodies from Smack's delivery thread
		// while this thread polls isEmpty.
		List<String> bodies = new CopyOnWriteArrayList<String>();
		XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
				.setServiceName("127.0.0.1").setHost("127.0.0.1").setPort(5222).build());
		connection.addAsyncStanzaListener(stanza -> bodies.add(((Message) stanza).getBody()), stanza -> stanza instanceof Message);
		connection.connect();
		connection.login(user, "123456");
		// Waits at most 50 × 100 ms, about five seconds, and stops as soon as a first body
		// arrives; a message that comes later is not collected.
		for (int i = 0; i < 50 && bodies.isEmpty(); i++) {
			Thread.sleep(100);
		}
		connection.disconnect();
		return bodies;
	}

	@Test
	public void addUserRegistersAndSendSingleuserDelivers() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(post("/msg/addUser.do").param("userId", "bob").param("name", "Bob").session(session));
		assertTrue(server.hasAccount("bob"));
		mvc.perform(post("/msg/sendSingleuser.do").param("userId", "bob").param("msg", "안녕하세요 밥").session(session));
		assertEquals("[안녕하세요 밥]", receive("bob").toString());
	}

	@Test
	public void sendAllUserDeliversToEveryRegisteredUser() throws Exception {
		MockHttpSession session = loginAdmin();
		mvc.perform(post("/msg/addUser.do").param("userId", "carol").param("name", "Carol").session(session));
		mvc.perform(post("/msg/addUser.do").param("userId", "dave").param("name", "Dave").session(session));
		mvc.perform(post("/msg/sendAllUser.do").param("msg", "전체 공지").session(session));
		assertEquals("[전체 공지]", receive("carol").toString());
		assertEquals("[전체 공지]", receive("dave").toString());
	}
}
