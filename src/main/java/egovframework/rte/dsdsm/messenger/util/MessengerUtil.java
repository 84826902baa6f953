/*
 * Sends XMPP chat messages and creates chat accounts on an Openfire server. The server address and
 * admin login come from Globals properties. Each public method opens its own TCP connection, logs
 * in as admin, does one job and disconnects in a finally block, so no connection or state is
 * shared between calls. A connect, login or send failure of the caught kinds is printed and the
 * method returns normally; callers get no result to check.
 */
package egovframework.rte.dsdsm.messenger.util;

import egovframework.rte.cmmn.util.EgovProperties;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.search.ReportedData;
import org.jivesoftware.smackx.search.UserSearch;
import org.jivesoftware.smackx.search.UserSearchManager;
import org.jivesoftware.smackx.xdata.Form;

public class MessengerUtil {

	/**
	 * The message goes from the admin account to "id@<openFireIp>". Exceptions other than the
	 * three caught kinds still reach the caller.
	 */
	public static void sendSingleUserMsg(String id , String msg) throws Exception {

		String openFireIp = EgovProperties.getProperty("Globals.openFireIp");
		String openFireAdminId = EgovProperties.getProperty("Globals.openFireAdminId");
		String openFireAdminPasswd = EgovProperties.getProperty("Globals.openFireAdminPasswd");

		// The service name and host are both the configured address, so every JID built here ends
		// in that address. 5222 is the standard XMPP client port.
		XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder().setServiceName(openFireIp).setHost(openFireIp).setPort(5222).build();

		XMPPTCPConnection connection = new XMPPTCPConnection(config);

		try {
			connection.connect();
			connection.login(openFireAdminId, openFireAdminPasswd);

			ChatManager chatManager = ChatManager.getInstanceFor(connection);
			String test2JID = id + "@"+openFireIp;
			Chat chat = chatManager.createChat(test2JID);
			chat.sendMessage(msg);

		} catch (XMPPException e) {
			e.printStackTrace();
			return;
		} catch (SmackException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			connection.disconnect();
		}

	}
	
	/**
	 * Looks up every account through the server's user-search service and sends each one the same
	 * message, one after another, over a single admin connection.
	 */
	public static void sendAllUserMsg(String msg) throws Exception {

		String openFireIp = EgovProperties.getProperty("Globals.openFireIp");
		XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
			    .setServiceName(openFireIp)  // your service name
			    .setHost(openFireIp)   // your host
			    .setPort(5222)
			    .build();
		XMPPTCPConnection connection = new XMPPTCPConnection(config);

		String openFireAdminId = EgovProperties.getProperty("Globals.openFireAdminId");
		String openFireAdminPasswd = EgovProperties.getProperty("Globals.openFireAdminPasswd");
		
		try {
			connection.connect();
			connection.login(openFireAdminId, openFireAdminPasswd);
			UserSearchManager manager = new UserSearchManager(connection);
			// The search service is addressed as "search.<serviceName>", the service name being
			// the configured address.
			String searchFormString = "search."+connection.getServiceName();
			Form searchForm = manager.getSearchForm(searchFormString);
			Form answerForm = searchForm.createAnswerForm();
			UserSearch userSearch = new UserSearch();
			answerForm.setAnswer("Username", true);
			// The "*" search term on the Username field matches every account, so the rows hold
			// all users.
			answerForm.setAnswer("search", "*");  // set wild card search. 
			ReportedData results = userSearch.sendSearchForm(connection, answerForm, searchFormString);
			if (results != null) {
				List<ReportedData.Row> rows = results.getRows();
				for (ReportedData.Row row : rows) {
					ChatManager chatManager = ChatManager.getInstanceFor(connection);
					Chat chat = chatManager.createChat(row.getValues("Username").get(0) + "@"+openFireIp);
					System.out.println("spark user : " + row.getValues("Username"));
					chat.sendMessage(msg);
				}
			}else{
				System.out.println("No result found");
			}
		} catch (XMPPException e) {
			e.printStackTrace();
			return;
		} catch (SmackException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			connection.disconnect();
		}
	}
	
	
	/**
	 * Registers a new account named id, with its display name stored as the "name" attribute.
	 * Every account created here gets the same password, read from Globals.openFireUserPasswd.
	 */
	public static void addUser(String id , String userName) throws Exception {
		
		String openFireIp = EgovProperties.getProperty("Globals.openFireIp");
		XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
			    .setServiceName(openFireIp)  // your service name
			    .setHost(openFireIp)   // your host
			    .setPort(5222)
			    .build();
		
		XMPPTCPConnection connection = new XMPPTCPConnection(config);
		String openFireAdminId = EgovProperties.getProperty("Globals.openFireAdminId");
		String openFireAdminPasswd = EgovProperties.getProperty("Globals.openFireAdminPasswd");
		
		try{
			connection.connect();
			connection.login(openFireAdminId, openFireAdminPasswd);
		    AccountManager accountManager = AccountManager.getInstance(connection);
		    Map <String, String>attributes= new HashMap <String, String> ();
		    attributes.put("name", userName);
		        // If the server doesn't offer account creation, nothing is created and nothing is
		        // reported.
		        if (accountManager.supportsAccountCreation()) {
		            // Smack refuses account operations on a connection that isn't secured unless
		            // this flag is set.
		            accountManager.sensitiveOperationOverInsecureConnection(true);
		            accountManager.createAccount(id , EgovProperties.getProperty("Globals.openFireUserPasswd"), attributes);
		        }
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			connection.disconnect();
			
		}
	}
}
