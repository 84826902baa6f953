/*
 * Stand-in for the XMPP (Openfire) server that MessengerUtil talks to, which cannot be had here.
 * A small XMPP server on one port for one domain, doing for real what MessengerUtil needs: SASL PLAIN
 * login, resource binding and session, in-band account registration (jabber:iq:register), the user
 * search service at search.<domain> (jabber:iq:search with the form fields "search" and "Username",
 * the registered users as rows), and chat messages for registered accounts, kept per account and
 * delivered when the account is online. No TLS, no rosters, no server-to-server.
 *
 * Run: java standin.xmpp.XmppStandInServer <port> <domain> <user:password>...
 */
package standin.xmpp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Accounts, names, stored messages and online sessions live in maps shared by every connection
 * thread. Each accepted socket gets its own Session, which parses stanzas and answers them in
 * arrival order.
 */
public class XmppStandInServer {

	/** A stored chat message. */
	public static class StoredMessage {
		public final String from;
		public final String body;
		volatile boolean delivered;

		StoredMessage(String from, String body) {
			this.from = from;
			this.body = body;
		}
	}

	private final String domain;
	private final ServerSocket serverSocket;
	private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	private final Map<String, String> names = new ConcurrentHashMap<String, String>();
	private final Map<String, List<StoredMessage>> messages = new ConcurrentHashMap<String, List<StoredMessage>>();
	private final Map<String, List<Session>> online = new ConcurrentHashMap<String, List<Session>>();
	private final AtomicInteger ids = new AtomicInteger();

	public XmppStandInServer(int port, String domain) throws IOException {
		this.domain = domain;
		this.serverSocket = new ServerSocket(port);
	}

	public static void main(String[] args) throws Exception {
		XmppStandInServer server = new XmppStandInServer(Integer.parseInt(args[0]), args[1]);
		for (int i = 2; i < args.length; i++) {
			String[] account = args[i].split(":", 2);
			server.addAccount(account[0], account[1]);
		}
		System.out.println("XMPP stand-in for " + args[1] + " on port " + args[0]);
		server.run();
	}

	public void addAccount(String user, String password) {
		accounts.put(user, password);
	}

	public boolean hasAccount(String user) {
		return accounts.containsKey(user);
	}

	/** The messages kept for an account, oldest first. */
	public List<StoredMessage> messagesFor(String user) {
		List<StoredMessage> list = messages.get(user);
		return list == null ? new ArrayList<StoredMessage>() : new ArrayList<StoredMessage>(list);
	}

	/** Accepts connections until the server is closed. */
	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				Thread thread = new Thread(() -> new Session(socket).serve(), "xmpp-session");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	/** A parsed stanza: name, namespace, attributes, text and children. */
	static class Element {
		final String name;
		final String namespace;
		final Map<String, String> attributes = new LinkedHashMap<String, String>();
		final List<Element> children = new ArrayList<Element>();
		final StringBuilder text = new StringBuilder();

		Element(String name, String namespace) {
			this.name = name;
			this.namespace = namespace;
		}

		Element child(String childName) {
			for (Element child : children) {
				if (child.name.equals(childName)) {
					return child;
				}
			}
			return null;
		}

		String attr(String key) {
			return attributes.get(key);
		}
	}

	static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	private class Session {
		private final Socket socket;
		private Writer out;
		private String user;
		private String fullJid;

		Session(Socket socket) {
			this.socket = socket;
		}

		void serve() {
			try {
				InputStreamReader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
				out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
				boolean restart = true;
				while (restart) {
					restart = stream(in);
				}
			} catch (Exception e) {
				// the client went away
			} finally {
				if (user != null && online.containsKey(user)) {
					online.get(user).remove(this);
				}
				try {
					socket.close();
				} catch (IOException e) {
					// closing anyway
				}
			}
		}

		/** One XML stream; true when it is to be restarted (after authentication). */
		private boolean stream(InputStreamReader in) throws Exception {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in);
			while (true) {
				int event = parser.next();
				if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == 1)) {
					send("</stream:stream>");
					return false;
				}
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getDepth() == 1) {
					openStream();
				} else if (handle(read(parser))) {
					return true;
				}
			}
		}

		private Element read(XmlPullParser parser) throws Exception {
			Element element = new Element(parser.getName(), parser.getNamespace());
			for (int i = 0; i < parser.getAttributeCount(); i++) {
				element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
			}
			while (true) {
				int event = parser.next();
				if (event == XmlPullParser.START_TAG) {
					element.children.add(read(parser));
				} else if (event == XmlPullParser.TEXT) {
					element.text.append(parser.getText());
				} else if (event == XmlPullParser.END_TAG) {
					return element;
				}
			}
		}

		private void openStream() throws IOException {
			StringBuilder header = new StringBuilder("<?xml version='1.0'?><stream:stream xmlns='jabber:client' ")
				.append("xmlns:stream='http://etherx.jabber.org/streams' id='").append(ids.incrementAndGet())
				.append("' from='").append(escape(domain)).append("' version='1.0' xml:lang='en'><stream:features>");
			if (user == null) {
				// Only PLAIN is offered and no STARTTLS, so credentials cross as Base64 over plain
				// TCP, where an XMPP server normally offers STARTTLS first.
				header.append("<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>")
					.append("<register xmlns='http://jabber.org/features/iq-register'/>");
			} else {
				header.append("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>");
			}
			send(header.append("</stream:features>").toString());
		}

		/** Handles one stanza; true when the stream restarts. */
		private boolean handle(Element stanza) throws IOException {
			if ("auth".equals(stanza.name)) {
				String[] plain = new String(Base64.getDecoder().decode(stanza.text.toString().trim()), StandardCharsets.UTF_8).split("\0", -1);
				if (plain.length == 3 && plain[2].equals(accounts.get(plain[1]))) {
					user = plain[1];
					send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
					return true;
				}
				send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
			} else if ("iq".equals(stanza.name)) {
				iq(stanza);
			} else if ("message".equals(stanza.name)) {
				message(stanza);
			} else if ("presence".equals(stanza.name) && stanza.attr("type") == null && fullJid != null) {
				for (StoredMessage stored : messagesFor(user)) {
					if (!stored.delivered) {
						deliver(this, stored);
					}
				}
			}
			return false;
		}

		private void iq(Element iq) throws IOException {
			String type = iq.attr("type");
			if (!"get".equals(type) && !"set".equals(type)) {
				return;
			}
			Element query = iq.children.isEmpty() ? null : iq.children.get(0);
			String namespace = query == null ? "" : query.namespace;
			String to = iq.attr("to");
			if (("search." + domain).equals(to) && "jabber:iq:search".equals(namespace)) {
				reply(iq, "get".equals(type) ? searchForm() : searchResult(query));
			} else if ("urn:ietf:params:xml:ns:xmpp-bind".equals(namespace) && user != null) {
				Element resource = query.child("resource");
				fullJid = user + "@" + domain + "/" + (resource == null ? "r" + ids.incrementAndGet() : resource.text.toString().trim());
				online.computeIfAbsent(user, u -> new CopyOnWriteArrayList<Session>()).add(this);
				reply(iq, "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + escape(fullJid) + "</jid></bind>");
			} else if ("urn:ietf:params:xml:ns:xmpp-session".equals(namespace)) {
				reply(iq, "");
			} else if ("jabber:iq:roster".equals(namespace) && "get".equals(type)) {
				// This always answers with an empty roster, where an XMPP server returns the
				// account's stored contacts. A roster set falls through to service-unavailable.
				reply(iq, "<query xmlns='jabber:iq:roster'/>");
			} else if ("jabber:iq:register".equals(namespace)) {
				register(iq, query);
			} else {
				error(iq, "cancel", "service-unavailable");
			}
		}

		private void register(Element iq, Element query) throws IOException {
			if ("get".equals(iq.attr("type"))) {
				reply(iq, "<query xmlns='jabber:iq:register'><instructions>username, password</instructions><username/><password/><name/></query>");
				return;
			}
			Element username = query.child("username");
			Element password = query.child("password");
			if (username == null || password == null || username.text.toString().trim().isEmpty()) {
				error(iq, "modify", "not-acceptable");
			} else if (accounts.putIfAbsent(username.text.toString().trim(), password.text.toString()) != null) {
				error(iq, "cancel", "conflict");
			} else {
				Element name = query.child("name");
				names.put(username.text.toString().trim(), name == null ? "" : name.text.toString());
				reply(iq, "");
			}
		}

		private String searchForm() {
			return "<query xmlns='jabber:iq:search'><instructions>search</instructions><x xmlns='jabber:x:data' type='form'>"
				+ "<field var='FORM_TYPE' type='hidden'><value>jabber:iq:search</value></field>"
				+ "<field var='search' type='text-single' label='Search'/>"
				+ "<field var='Username' type='boolean' label='Username'><value>1</value></field>"
				+ "</x></query>";
		}

		/** The accounts whose name matches the submitted search ("*" for all), as reported rows. */
		private String searchResult(Element query) {
			String search = "*";
			for (Element form : query.children) {
				for (Element field : form.children) {
					if ("search".equals(field.attr("var")) && field.child("value") != null) {
						search = field.child("value").text.toString().trim();
					}
				}
			}
			StringBuilder rows = new StringBuilder("<query xmlns='jabber:iq:search'><x xmlns='jabber:x:data' type='result'>")
				.append("<field var='FORM_TYPE' type='hidden'><value>jabber:iq:search</value></field>")
				.append("<reported><field var='jid' type='jid-single' label='JID'/><field var='Username' type='text-single' label='Username'/>")
				.append("<field var='Name' type='text-single' label='Name'/></reported>");
			for (String account : accounts.keySet()) {
				if ("*".equals(search) || account.contains(search.replace("*", ""))) {
					rows.append("<item><field var='jid'><value>").append(escape(account + "@" + domain)).append("</value></field>")
						.append("<field var='Username'><value>").append(escape(account)).append("</value></field>")
						.append("<field var='Name'><value>").append(escape(names.getOrDefault(account, ""))).append("</value></field></item>");
				}
			}
			return rows.append("</x></query>").toString();
		}

		/** A chat message to a registered account is kept, and delivered to its sessions that are online. */
		private void message(Element message) throws IOException {
			String to = message.attr("to");
			Element body = message.child("body");
			// Only the local part of the address is used, so a message to any domain or resource
			// reaches the local account of that name, where an XMPP server routes by the full
			// address.
			String target = to == null ? null : to.split("@")[0];
			if (fullJid == null || body == null || target == null || !accounts.containsKey(target)) {
				return;
			}
			StoredMessage stored = new StoredMessage(fullJid, body.text.toString());
			messages.computeIfAbsent(target, t -> new CopyOnWriteArrayList<StoredMessage>()).add(stored);
			List<Session> sessions = online.get(target);
			if (sessions != null) {
				for (Session session : sessions) {
					deliver(session, stored);
				}
			}
		}

		private void deliver(Session session, StoredMessage stored) throws IOException {
			// The forwarded message is always typed chat and carries only the body, whatever type,
			// id, thread or other children the sender gave. An XMPP server forwards the stanza as
			// sent, with from stamped.
			session.send("<message from='" + escape(stored.from) + "' to='" + escape(session.fullJid) + "' type='chat'><body>"
				+ escape(stored.body) + "</body></message>");
			stored.delivered = true;
		}

		private void reply(Element iq, String payload) throws IOException {
			String from = iq.attr("to") == null ? "" : " from='" + escape(iq.attr("to")) + "'";
			send("<iq type='result' id='" + escape(iq.attr("id")) + "'" + from + ">" + payload + "</iq>");
		}

		private void error(Element iq, String type, String condition) throws IOException {
			String from = iq.attr("to") == null ? "" : " from='" + escape(iq.attr("to")) + "'";
			send("<iq type='error' id='" + escape(iq.attr("id")) + "'" + from + "><error type='" + type + "'><" + condition
				+ " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
		}

		private synchronized void send(String xml) throws IOException {
			out.write(xml);
			out.flush();
		}
	}
}
