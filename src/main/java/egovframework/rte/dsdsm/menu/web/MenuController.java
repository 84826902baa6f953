/*
 * Maps three menu URLs straight to view names. Each handler ignores its request, model and
 * session, puts nothing in the model, and returns a fixed path that the view resolver turns into a
 * page.
 */
package egovframework.rte.dsdsm.menu.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class MenuController {
	Logger log = Logger.getLogger(this.getClass());

	//메인화면 상단에 메뉴 클릭시 해당메뉴의 서브메뉴 리스트 호출
	@RequestMapping(value = "/menu/programList.do")
	public String programList(HttpServletRequest request, Model model,
			HttpSession session) throws Exception {
		
		// The leading slash and the "/dsdsm/menu/" prefix are part of the name the view resolver
		// gets, so renaming a page means changing this string too.
		return "/dsdsm/menu/programList";
	}

	/*
	 * MENU:: 메뉴등록
	 */
	@RequestMapping(value = "/menu/menuList.do")
	public String menuList(HttpServletRequest request, Model model,
			HttpSession session) throws Exception {
		
		return "/dsdsm/menu/menuList";
	}	

	/*
	 * MENU:: 메뉴조회
	 */
	@RequestMapping(value = "/main/mainMenuList.do")
	public String mainMenuList(HttpServletRequest request, Model model,
			HttpSession session) throws Exception {
		
		return "/dsdsm/menu/mainMenuList";
	}	
	
	
}
