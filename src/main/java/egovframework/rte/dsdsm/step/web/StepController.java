/*
 * Serves the step screen and its data. stepList renders the page with a chosen tab, getStepList
 * loads rows filtered by stepGbn through StepService, and stepEdit binds a StepVO from the
 * request, has the service apply one or many row updates, and returns the service's result map
 * through the jsonView view.
 */
package egovframework.rte.dsdsm.step.web;

import egovframework.rte.cmmn.helper.JsonView;
import egovframework.rte.dsdsm.step.service.StepService;
import egovframework.rte.dsdsm.step.vo.StepVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Class Name : StepController.java
 * @Description : 사용법정의 관리
 */
@Controller
public class StepController {

	@Resource(name = "StepService")
	private StepService stepService;
	
	/**
	 * 사용법정의 리스트 화면
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/step/stepList.do")
	public String stepList(HttpServletRequest request, Model model) throws Exception {
		
		String tabValue = request.getParameter("tabValue");		
		// A missing or empty tabValue falls back to "sr", so the page receives a tab value on
		// every request.
		if("".equals(tabValue) || tabValue == null){
			tabValue = "sr";
		}
		model.addAttribute("tabValue",tabValue);
			
		return "/dsdsm/step/stepList";
	}
	
	/**
	 * 사용법정의 리스트
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/step/getStepList.do")
	public ModelAndView getStepList(HttpServletRequest request, Model model, HttpSession session) throws Exception{
		ModelAndView mv = new ModelAndView();
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		// Passed as is, so an absent parameter puts null under the stepGbn key.
		String stepGbn = request.getParameter("stepGbn");
		map.put("stepGbn", stepGbn);
		
		List list = stepService.selectStepList(map);
		model.addAttribute("list",list);
		
		mv.setView(new JsonView());
		return mv;
	}

	/**
	 * 사용법정의 수정
	 * @param vo
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/step/stepEdit.json")
	public String stepEdit(
			StepVO vo,
			HttpServletRequest request, ModelMap map) throws Exception {
		
		// The map holds CNT from the last update run and SUCCESS, true only when the updated-row
		// counts add up to more than zero.
		Map<String, Object> result = stepService.stepEdit(vo);
		map.put("result", result);
		return "jsonView";
	}
}
