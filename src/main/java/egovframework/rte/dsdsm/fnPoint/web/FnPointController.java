/*
 * Spring MVC controller that opens the simple-method screens. Each handler returns a JSP view
 * name, and the detail and registration handlers first copy the reqId parameter, plus fpId for
 * registration, into the model.
 */
package egovframework.rte.dsdsm.fnPoint.web;

import egovframework.rte.dsdsm.cmm.service.CmmService;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class FnPointController {
	
	@Resource(name = "CmmService")
	private CmmService cmmService;
	
	/**
	 * Uses the log4j 1.x Logger, unlike the log4j2 LogManager in the education controller.
	 */
	Logger log = Logger.getLogger(this.getClass());
	
	
	/**
	 * Returns the main view name with no model data.
	 */
	@RequestMapping("/fnPoint/simpleMethod.do")
	public String simpleMethodMain(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		
		return "/dsdsm/fnPoint/simpleMethodMain";
	}
	
	/**
	 * Only reqId is passed to the view.
	 */
	@RequestMapping("/fnPoint/simpleMethodDetail.do")
	public String simpleMethodDetail(HttpServletRequest request, Model model, HttpSession session, @RequestParam Map<String,String> param) throws Exception {
		model.addAttribute("reqId", param.get("reqId"));
		return "/dsdsm/fnPoint/simpleMethodDetail";
	}
	
	/**
	 * fpId is passed along with reqId; either is null in the model when absent from the request.
	 */
	@RequestMapping("/fnPoint/simpleMethodReg.do")
	public String simpleMethodReg(HttpServletRequest request, Model model, HttpSession session, @RequestParam Map<String,String> param) throws Exception {
		model.addAttribute("reqId", param.get("reqId"));
		model.addAttribute("fpId", param.get("fpId"));
		
		return "/dsdsm/fnPoint/simpleMethodReg";
	}
	
}
