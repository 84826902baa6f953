/*
 * Answers company code search requests. Spring binds request parameters onto a companyVO, the
 * service returns matching rows, and JsonView renders them under "result" instead of a JSP page.
 */
package egovframework.rte.dsdsm.company.web;

import egovframework.rte.cmmn.helper.JsonView;
import egovframework.rte.dsdsm.company.companyService;
import egovframework.rte.dsdsm.company.service.vo.companyVO;
import egovframework.rte.dsdsm.main.service.mainService;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * 회사 코드 검색
 */
@Controller
public class companyController {

	Logger log = Logger.getLogger(this.getClass());
	boolean isTrace = true;
	
	@Resource(name = "companyService")
	private companyService companyService;
	
	@Resource(name="mainService")
	private mainService mainService;
	
	Calendar c = Calendar.getInstance();
	/**
	 * Calendar.MONTH counts from 0, hence the +1. Both fields are set once when the controller
	 * instance is created, not on each request.
	 */
	String month = String.valueOf(c.get(Calendar.MONTH)+1);
	
	@RequestMapping("/dsdsm/user/usrMngCompanyCodeSearch.do")
	public ModelAndView usrMngCompanyCodeSearch(@ModelAttribute("companyVO") companyVO companyVo, HttpServletRequest request, HttpServletResponse response)throws Exception{
		//ModelAndView 생성
		ModelAndView mv = new ModelAndView();
		//회사코드 정보 획득 
		List result = companyService.usrMngCompanyCodeSearch(companyVo);
		//결과값을 result로 지정
		mv.addObject("result", result);
		
		// Setting a View object directly skips view-name resolution for this response.
		mv.setView(new JsonView());
		
		return mv;
	}
	
}
