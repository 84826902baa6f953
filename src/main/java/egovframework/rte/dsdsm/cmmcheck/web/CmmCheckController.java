/*
 * Handles four URL mappings that each hand off to an injected helper or service and return a view
 * name: a menu CRUD permission lookup that is only logged, a date-filtered list page, a JSON ID
 * generator and a Gantt download hook. Request parameters arrive as maps and are passed straight
 * through to the helpers. The list page fills missing or "undefined" dates with today's date
 * before querying, then copies selected parameters back into the model for the view.
 */
package egovframework.rte.dsdsm.cmmcheck.web;

import com.ibm.icu.text.SimpleDateFormat;

import egovframework.rte.dsdsm.cmmcheck.service.CmmCheckSerive;
import egovframework.rte.dsdsm.cmmcheck.util.ParamInfoUtil;
import egovframework.rte.dsdsm.stats.sr.service.StatsSrService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class CmmCheckController {

	@Resource(name = "ParamInfoUtil")
	private ParamInfoUtil paramInfoUtil;

	@Resource(name = "CmmCheckSerive")
	private CmmCheckSerive CmmCheckSerive;

	@Resource(name = "StatsSrService")
	private StatsSrService StatsSrService;

	private Logger log = LogManager.getLogger();

	/*
	 * 메뉴 CRUD 권한 확인 후 결과 로그 출력
	 */
	@RequestMapping("/docManagement/checkList.do")
	public String checkList(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		// The program ID and role code are fixed here, so every request checks the same pair no
		// matter what it sends.
		String PGM_ID = "ssss";
		String ROLE_CD = "0080010000000";

		// The permission map is only written to the debug log; the returned view is the same
		// whatever the map contains.
		Map checkInfoG = CmmCheckSerive.menuCrudConfireChek(PGM_ID, ROLE_CD);

		log.debug(">>>>> checkInfoG : " + checkInfoG.toString());

		return "/dsdsm/docManagement/docList_product";
	}

	/*
	 * 테스트용
	 */
	@RequestMapping("/test/test3.do")
	public String docList_product(
			@RequestParam HashMap<Object, Object> param
			,HttpServletRequest request, Model model, HttpSession session) throws Exception 
	{

		// Both bounds default to the same day, formatted yyyy-MM-dd, so a request with neither
		// date queries from today to today.
		Date d= new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		String sdate = sdf.format(d);
		String edate = sdf.format(d);
		
		// A client may send the literal text "undefined" for an unset field, so it is handled the
		// same way as a missing value.
		if (param.get("sdate") == null || "undefined".equals(param.get("sdate"))) {
			param.put( "sdate", sdate );
		}
		if (param.get("edate") == null || "undefined".equals(param.get("edate"))) {
			param.put( "edate", edate );
		}
		
		paramInfoUtil.mpaInfo_print(param); 

		List<HashMap> grdList = StatsSrService.grdList(param);
		model.addAttribute("grdList", grdList);

		// These are read back from param after defaulting, so the view shows the dates the query
		// actually used.
		model.addAttribute("sdate", param.get("sdate"));
		model.addAttribute("edate", param.get("edate"));
		model.addAttribute("gubun", param.get("gubun"));
		model.addAttribute("form", param.get("form"));		
		
		return "/dsdsm/docManagement/docList_product";
	}

	/*
	 * 아이디생성
	 */
	@RequestMapping("/cmmUtil/CreateBnsId.json")
	public String checkBnsId(@RequestParam Map<String, String> param, ModelMap map) throws Exception {
		// The generated map is put under "result" and rendered by the "jsonView" view.
		Map<String, Object> result = paramInfoUtil.rtnUid(param);

		map.put("result", result);
		log.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + map.toString());
		return "jsonView";
	}

	/*
	 * downGantt
	 */
	@RequestMapping("/project/downGantt.json")
	public String downGantt(	@RequestParam HashMap<Object, Object> param
			, HttpServletRequest request, Model model, HttpSession session, HttpServletResponse response) throws Exception {

		log.debug("\t\t\t\t >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> downGantt");
		
		// Writing the download is left to excelDownCheck, which receives the raw request and
		// response.
		paramInfoUtil.excelDownCheck(request, response);
		
		return "OK";
	}
	
	
}
