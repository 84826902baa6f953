/*
 * Serves the home page: a request to /home/main.do writes a debug log entry and returns the
 * dsdsm/main/DsMain view, with request parameters bound into a DsDefaultSearchVO that the view
 * sees as searchVO.
 */
package egovframework.rte.dsdsm.main.web;

import egovframework.rte.cmmn.util.LogUtil;
import egovframework.rte.dsdsm.main.service.vo.DsDefaultSearchVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class DsMainController {
	Logger log = Logger.getLogger(this.getClass());
	
	boolean isTrace = true;

	@RequestMapping(value = { "/home/main.do" })
	public String dsDefaultMain(HttpServletResponse response, HttpServletRequest request ,@ModelAttribute("searchVO") DsDefaultSearchVO defaultVO , Model model) throws Exception {	
		LogUtil.debug("메인화면 출력 ");
		LogUtil.debug("메인화면 출력 ");
		
		// The model gets nothing besides searchVO, so the view has only the bound search fields.
		return "dsdsm/main/DsMain";
	}
}
