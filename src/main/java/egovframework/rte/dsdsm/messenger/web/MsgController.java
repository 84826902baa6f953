/*
 * Exposes the messenger operations as three request URLs. Each handler reads its inputs from the
 * request parameters, calls the matching MessengerUtil method, and returns the "jsonView" view
 * with an empty model. The response therefore looks the same whether or not the message or account
 * was created.
 */
package egovframework.rte.dsdsm.messenger.web;

import egovframework.rte.dsdsm.messenger.util.MessengerUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class MsgController {
	Logger log = Logger.getLogger(this.getClass());

	//메세지수신대상 모든 사용자
	@RequestMapping(value = "/msg/sendAllUser.do")
	public String sendAlluser(HttpServletRequest request , @RequestParam Map<String, Object> param  , Model model,
			HttpSession session) throws Exception {
		
		// A missing "msg" parameter comes through as null.
		String msg = (String) param.get("msg");
		MessengerUtil.sendAllUserMsg( msg);
		return "jsonView";
	}
	
	//메세지수신대상 특정 사용자
	@RequestMapping(value = "/msg/sendSingleuser.do")
	public String sendSingleuser(HttpServletRequest request , @RequestParam Map<String, Object> param  , Model model,
			HttpSession session) throws Exception {
		
		String msg = (String) param.get("msg");
		// "userId" becomes the local part of the recipient JID. With id "kim", the message goes to
		// "kim@<openFireIp>".
		String id = (String) param.get("userId");
		MessengerUtil.sendSingleUserMsg(id , msg);
		return "jsonView";
	}
	
	//메신저 접근 사용자등록
	@RequestMapping(value = "/msg/addUser.do")
	public String addUser(HttpServletRequest request , @RequestParam Map<String, Object> param  , Model model,
			HttpSession session) throws Exception {
		
		String id = (String) param.get("userId");
		String userName = (String) param.get("name");
		// The new account's password is the shared configured value, not anything taken from this
		// request.
		MessengerUtil.addUser(id , userName);
		return "jsonView";
	}
	
}
