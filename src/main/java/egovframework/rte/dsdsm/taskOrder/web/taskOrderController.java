/*
 * Spring MVC controller for the task-order screens: 과제 (business) pages, their search popups, and
 * Task Order list, view, register, edit and delete. Page handlers (.do returning a JSP path) fill
 * the model with role authority from CmmService, common code lists, and insert/update/delete flags
 * that ParamInfoUtil.dutyCode derives from the session for a menu code. The paged list handlers
 * all read pageNo and pageSize, compute a page count, add 1-based start and end row bounds to the
 * request parameter map, fetch rows and return jsonView. Write handlers (.json) pass the raw
 * request parameter map to taskOrderService and put the returned map under "result". Nothing is
 * shared between requests except the injected beans.
 */
package egovframework.rte.dsdsm.taskOrder.web;

import egovframework.rte.cmmn.util.StringUtil;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmmcheck.util.ParamInfoUtil;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.taskOrder.service.taskOrderService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class taskOrderController {
	/**
	 * Supplies the per-menu permission flags through dutyCode(session, menuCode) and logs
	 * parameter maps through mpaInfo_print.
	 */
	@Resource(name = "ParamInfoUtil")
	private ParamInfoUtil paramInfoUtil;
	
	@Resource(name = "StringUtil")
	private StringUtil stringUtil;
	
	/**
	 * All data reads and writes go through this service, and most calls receive the request
	 * parameter map as is, so client parameter names become its query keys.
	 */
	@Resource(name = "taskOrderService")
	private taskOrderService taskOrderService;
	
	/**
	 * Used for authority lookups keyed by roleId and for common code lists keyed by codeId.
	 */
	@Resource(name = "CmmService")
	private CmmService CmmService;
	
	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;
	
	@Resource(name = "CodeService")
	private CodeService codeService;
	
	private Logger log = LogManager.getLogger();
	
    /**
     * 업무지시 > 과제 리스트
     * @return
     */
    @RequestMapping(value = "/taskOrder/businessList.do")
    public String businessList(HttpServletRequest request, Model model, HttpSession session)
    throws Exception {
    	// One map serves both authority lookups; the second put overwrites roleId, so each call
    	// sees exactly one role.
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	map.put("roleId", "MANAGER000");
    	model.addAttribute("authority", CmmService.getAuthority(map));
    	map.put("roleId", "SYSMANAGER");
    	model.addAttribute("authority2", CmmService.getAuthority(map));		
		
		// The business list, view and edit pages ask for flags under this menu code, while the
		// Task Order pages use 0130010000000.
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0130030000000");
		
		
		// The casts require the flags to be Strings; each flag goes through StringUtil.nullToEmpty
		// before reaching the model.
		String insertCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("insertYn"));
		String updateCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("updateYn"));
		String deleteCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("deleteYn"));
		
		model.addAttribute("insertCheck",	insertCheck);
		model.addAttribute("updateCheck",	updateCheck);
		model.addAttribute("deleteCheck",	deleteCheck);

    	
        return "/dsdsm/taskOrder/business_List";
    }
    
    
    /**
     * 업무지시 > 과제 > 과제 리스트
     * @return
     */
    @SuppressWarnings({ "rawtypes" })
    @RequestMapping("/taskOrder/getBusinessist.do")
    public String getBusinessist (@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
	    	HashMap<Object,Object> pageinMap = new HashMap<Object,Object>();
	    	// Both values are parsed as int and then widened to float so the page-count division
	    	// below is done in floating point. A missing parameter fails with a
	    	// NullPointerException on toString, and a non-numeric one with a
	    	// NumberFormatException.
	    	float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
	    	float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
	    	
	    	// The count sees the same search parameters as the list query, because start and end
	    	// have not been added yet.
	    	int listCount = taskOrderService.getBusinessListCount(param);
	    	// Float division keeps the partial page: 25 rows with pageSize 10 gives 2.5, which
	    	// rounds up to 3 pages. Zero rows gives 0 pages.
	    	int pageCount = (int) Math.ceil(listCount/pageSize);
	    	
	    	pageinMap.put("pageNo", pageNo);
	    	pageinMap.put("pageSize", pageSize);
	    	pageinMap.put("pageCount", pageCount);
	    	pageinMap.put("listCount", listCount);
	    	
	    	// This is a 1-based inclusive row window, so pageNo 2 and pageSize 10 give start 11.0
	    	// and end 20.0. The values are stored as Float because the arithmetic is float.
	    	param.put("start", (((pageNo-1)*pageSize)+1));
	    	param.put("end", (pageNo*pageSize));
	    	
	    	List<Map<String,String>> list = taskOrderService.getBusinessList(param);
	    	log.debug(list.toString());
	    	model.put("list", list);
	    	// The client gets the rows and the pager numbers together in one JSON response.
	    	model.put("page", pageinMap);
	    	
	    	return "jsonView";
    }
    
    
    /**
     * 업무지시 > 과제등록
     * @param param
     * @return
     */
    @RequestMapping(value = "/taskOrder/businessReg.do")
    public String bnsReg(@RequestParam Map<String, String> param, ModelMap map, Model model) throws Exception {
    	// Spring gives the same model instance to the ModelMap and Model arguments, so codeId
    	// BS0100 also ends up as a model attribute.
    	map.put("codeId","BS0100");		
		model.addAttribute("bnsGbn", CmmService.getCmmDitcList(map)); // 업무구분
    	
    	return "/dsdsm/taskOrder/businessInfo_reg";
	}
    
    
    /**
	 * 업무지시 > 과제등록 > 과제번호 체크
	 * @param param
	 * @return
	 * @throws Exception
	 */
    @RequestMapping(value="/taskOrder/checkBusiness.json")
	public String checkBnsId(@RequestParam Map<String, String> param, ModelMap map) throws Exception{
		// The service's result map is returned as it is, and the client reads it to tell whether
		// the entered ID is already used.
		Map<String, Object> result = taskOrderService.checkBusinessid(param);
		map.put("result", result);
		return "jsonView";
	}
    
    
    
    
    /**
     * 과제정보 > View
     * @return 
     */
    @RequestMapping(value = "/taskOrder/businessView.do")
    public String businessInfoView(@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, Model model, HttpSession session)
    throws Exception {

    	log.debug("");
		log.debug("------------------------------");
		log.debug(param.get("businessnm"));
		

    	// The whole request parameter map is the lookup key for the business record shown on the
    	// view page.
    	List<Map<String,Object>> list = taskOrderService.getBusinessView(param);
    	model.addAttribute("list", list);
    	
		// Uses the same menu code as the business list, so the view shows the same buttons.
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0130030000000");
		
		String insertCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("insertYn"));
		String updateCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("updateYn"));
		String deleteCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("deleteYn"));
		
		model.addAttribute("insertCheck",	insertCheck);
		model.addAttribute("updateCheck",	updateCheck);
		model.addAttribute("deleteCheck",	deleteCheck);
		
		String returnValue = "";
		
		returnValue = "/dsdsm/taskOrder/businessInfo_view";
		log.debug(returnValue);
    	return returnValue;
    }
    
    
    /**
     * 과제 수정 페이지
     * @return
     */
    @RequestMapping(value = "/taskOrder/businessEdit.do")
    public String bnsEdit (@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, Model model, HttpSession session)
    throws Exception {
    	
    	log.debug("/taskOrder/businessEdit.do");
    	
    	// A fresh map is used here rather than the request parameters, so the code-list query sees
    	// only codeId.
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	
    	map.put("codeId","BS0100");
		model.addAttribute("bnsGbn", CmmService.getCmmDitcList(map)); // 업무구분
    	
    	// The edit form is filled from the same query that the view page uses.
    	List<Map<String,Object>> list = taskOrderService.getBusinessView(param);
    	model.addAttribute("list", list);
    	
    	// Requires a userInfo Map in the session; without it userInfos is null and the get below
    	// throws a NullPointerException.
    	Map userInfos = (Map)session.getAttribute("userInfo");
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0130030000000");
		
		String dutycode	= StringUtil.nullToEmpty((String)userInfos.get("dutyCd"));
		String loginId	= StringUtil.nullToEmpty((String)checkInfoG.get("lolId"));
		String insertCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("insertYn"));
		String readCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("readYn"));
		String updateCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("updateYn"));
		String deleteCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("deleteYn"));
		
		String returnValue = "";
		
		returnValue	= "/dsdsm/taskOrder/businessInfo_edit";
		
		// An empty regYn is placed in the model for the edit page, while the popup pages set it to
		// "N".
		model.addAttribute("regYn", "");
    	
    	return returnValue;
    }
    
    
    /**
     * 과제 등록/수정
     * @param param
     * @return
     */
    @RequestMapping(value = "/taskOrder/editBusiness.json")
    public String addBnsReg(@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap map)
    throws Exception {
		// The result stays null when gbn is neither "S" nor "U", so the JSON then carries a null
		// result.
		Map<String, Object> result = null;	
		log.debug(param.get("gbn"));
		paramInfoUtil.mpaInfo_print(param);
		
		// "S" registers and "U" edits. Putting the literal first means a missing gbn simply falls
		// through instead of throwing.
		if("S".equals(param.get("gbn"))){
			result = taskOrderService.regBusiness(param);
		}else if("U".equals(param.get("gbn") )){
			result = taskOrderService.editBusiness(param);
		}
		
		map.put("result", result);	
		// businessid is echoed back from the request, not taken from the service result.
		map.put("businessid", param.get("businessid"));		
		return "jsonView";
	}
    
    /**
     * 과제삭제
     * @param param
     * @return
     */
    @RequestMapping(value = "/taskOrder/delBusiness.json")
    public String delBusiness(@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap map)
    throws Exception {
		Map<String, Object> result = null;			
		
		paramInfoUtil.mpaInfo_print(param);
		
		// Deletion is keyed entirely by the request parameters.
		result = taskOrderService.delBusiness(param);
		
		map.put("result", result);	
			
		map.put("businessid", param.get("businessid"));		
		
		return "jsonView";
	}
    
    
    /**
     * 업무지시 > 과제검색 팝업
     * @return
     */
    @RequestMapping(value = "/taskOrder/bnsListPop.do")
    public String docListPop(HttpServletRequest request, Model model, HttpSession session)
    throws Exception {
    	
    	
    	//등록/조회버튼 생성
    	String regYn = "N";
    	// Both button flags are fixed to "N" for this popup.
    	String manageYn = "N";
    	
    	model.addAttribute("regYn", regYn);
    	model.addAttribute("manageYn", manageYn);
    	
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	// Only String keys and values go into this map, so the String casts in the loop below
    	// always succeed.
    	map.put("popYn", "Y");
    	
    	// Get a set of the entries
    	Set set = map.entrySet();
    	// Get an iterator
    	Iterator iter = set.iterator();
    	while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String strKey = (String) entry.getKey();
			String strValue = (String) entry.getValue();

			log.debug("--"+strKey+"--------->["+strValue+"]");
		}
        return "/dsdsm/taskOrder/bnsListPop";
    }
    
    
    /**
     * 업무지시 > 과제검색 팝업 > 과제 리스트
     * @return
     */
    @SuppressWarnings({ "rawtypes" })
	@RequestMapping("/taskOrder/getBRListPop.do")
    public String getBRListPop (@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap model, HttpSession session)
    throws Exception {
    	
    	// Uses the same paging scheme as getBusinessist, but counts and lists come from the popup
    	// queries.
    	log.debug("taskOrder/getBRListPop");

    	HashMap<Object,Object> pageinMap = new HashMap<Object,Object>();
    	float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
    	float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());

    	
    	log.debug("");
    	log.debug(">>>>> param "+param.toString());
    	log.debug("");
    	
    	// The count runs before start and end are added, so it counts every match for the popup
    	// search.
    	int listCount = taskOrderService.getPopupListCount(param);
    	int pageCount = (int) Math.ceil(listCount/pageSize);

    	
    	pageinMap.put("pageNo", pageNo);
    	pageinMap.put("pageSize", pageSize);
    	pageinMap.put("pageCount", pageCount);
    	pageinMap.put("listCount", listCount);
    	
    	// Example: pageNo 1 with pageSize 20 gives rows 1.0 through 20.0.
    	param.put("start", (((pageNo-1)*pageSize)+1));
    	param.put("end", (pageNo*pageSize));
    	
    	List<Map<String,String>> list = taskOrderService.getPopupList(param);
    	model.put("list", list);
    	model.put("page", pageinMap);
    	
    	return "jsonView";
    }

    
    
    
    /**
     * 업무지시 > 과제검색 팝업 > 산출물 검색 팝업
     * @return
     */
    @RequestMapping(value = "/taskOrder/scmListPop.do")
    public String scmListPop(HttpServletRequest request, Model model, HttpSession session)
    throws Exception {
    	
    	
    	//등록/조회버튼 생성
    	String regYn = "N";
    	String manageYn = "N";
    	
    	model.addAttribute("regYn", regYn);
    	model.addAttribute("manageYn", manageYn);
    	
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	// Holds only String entries, so the casts in the logging loop hold.
    	map.put("popYn", "Y");
    	
    	// Get a set of the entries
    	Set set = map.entrySet();
    	// Get an iterator
    	Iterator iter = set.iterator();
    	while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String strKey = (String) entry.getKey();
			String strValue = (String) entry.getValue();

			log.debug("--"+strKey+"--------->["+strValue+"]");
		}
        return "/dsdsm/taskOrder/scmListPop";
    }
    
    
    /**
     * 업무지시 > 과제검색 팝업 > 산출물 검색 팝업 > 산출물 검색 팝업 리스트
     * @return
     */
    @SuppressWarnings({ "rawtypes" })
	@RequestMapping("/taskOrder/getScmListPop.do")
    public String getScmListPop (@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap model, HttpSession session)
    throws Exception {
    	
    	log.debug("taskOrder/getScmListPop");

    	HashMap<Object,Object> pageinMap = new HashMap<Object,Object>();
    	float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
    	float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());

    	
    	log.debug("");
    	log.debug(">>>>> param "+param.toString());
    	log.debug("");
    	
    	int listCount = 10;
    	int pageCount = (int) Math.ceil(listCount/pageSize);

    	
    	pageinMap.put("pageNo", pageNo);
    	pageinMap.put("pageSize", pageSize);
    	pageinMap.put("pageCount", pageCount);
    	pageinMap.put("listCount", listCount);
    	
    	param.put("start", (((pageNo-1)*pageSize)+1));
    	param.put("end", (pageNo*pageSize));

    	// Deliverable rows are fetched with the start and end bounds added above.
    	List<Map<String,String>> list = taskOrderService.getScmList(param);
    	model.put("list", list);
    	model.put("page", pageinMap);
    	
    	return "jsonView";
    }
    
    
    
    /**
     * 업무지시 > 과제검색 팝업 > 과제 상세보기
     * @return
     */
    @RequestMapping(value = "/taskOrder/viewBusiness.do")
    public String viewBusiness(@RequestParam HashMap<Object,Object> param, Model model)
    throws Exception {
    	
    	// Returns the same business record as businessInfoView, but renders it with the
    	// businessEdit view.
    	List<Map<String,Object>> list = taskOrderService.getBusinessView(param);
    	model.addAttribute("list", list);
    	
        return "/dsdsm/taskOrder/businessEdit";
    }
    
    
    
    /**
     * 업무지시 > 과제/사업 검색 팝업
     * @return
     */
    @RequestMapping(value = "/taskOrder/projectListPop.do")
    public String projectListPop(HttpServletRequest request, Model model, HttpSession session)
    throws Exception {
    	

    	
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	// Holds only String entries, so the casts in the logging loop hold.
    	map.put("popYn", "Y");
    	
    	// Get a set of the entries
    	Set set = map.entrySet();
    	// Get an iterator
    	Iterator iter = set.iterator();
    	while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String strKey = (String) entry.getKey();
			String strValue = (String) entry.getValue();

			log.debug("--"+strKey+"--------->["+strValue+"]");
		}
        return "/dsdsm/taskOrder/projectListPop";
    }
    
    
    
    /**
     * 업무지시 > 과제/사업 검색 팝업 > 사업 리스트
     * @return
     */
    @SuppressWarnings({ "rawtypes" })
	@RequestMapping("/taskOrder/getPtListPop.do")
    public String getPtListPop (@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap model, HttpSession session)
    throws Exception {
    	
    	log.debug("taskOrder/getPtListPop");

    	HashMap<Object,Object> pageinMap = new HashMap<Object,Object>();
    	float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
    	float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());

    	
    	log.debug("");
    	log.debug(">>>>> param "+param.toString());
    	log.debug("");
    	
    	int listCount = 10;
    	int pageCount = (int) Math.ceil(listCount/pageSize);

    	
    	pageinMap.put("pageNo", pageNo);
    	pageinMap.put("pageSize", pageSize);
    	pageinMap.put("pageCount", pageCount);
    	pageinMap.put("listCount", listCount);
    	
    	param.put("start", (((pageNo-1)*pageSize)+1));
    	param.put("end", (pageNo*pageSize));

    	// Project rows are fetched with the start and end bounds added above.
    	List<Map<String,String>> list = taskOrderService.getPtList(param);
    	model.put("list", list);
    	model.put("page", pageinMap);
    	
    	return "jsonView";
    }
    
    
    
    /**
     * 업무지시 > 과제검색 팝업 > Task Order 검색 팝업
     * @return
     */
    @RequestMapping(value = "/taskOrder/taskOrderListPop.do")
    public String taskOrderListPop(HttpServletRequest request, Model model, HttpSession session)
    throws Exception {
    	

    	
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	// Holds only String entries, so the casts in the logging loop hold.
    	map.put("popYn", "Y");
    	
    	// Get a set of the entries
    	Set set = map.entrySet();
    	// Get an iterator
    	Iterator iter = set.iterator();
    	while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String strKey = (String) entry.getKey();
			String strValue = (String) entry.getValue();

			log.debug("--"+strKey+"--------->["+strValue+"]");
		}
        return "/dsdsm/taskOrder/taskOrderListPop";
    }
    
    
    
    /**
     * 업무지시 > 과제검색 팝업 > Task Order 검색 팝업 Task Order 검색 팝업 리스트
     * @return
     */
    @SuppressWarnings({ "rawtypes" })
	@RequestMapping("/taskOrder/getTskOdrListPop.do")
    public String getTskOdrListPop (@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap model, HttpSession session)
    throws Exception {
    	
    	log.debug("taskOrder/getTskOdrListPop");

    	HashMap<Object,Object> pageinMap = new HashMap<Object,Object>();
    	float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
    	float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());

    	
    	log.debug("");
    	log.debug(">>>>> param "+param.toString());
    	log.debug("");
    	
    	// The Task Order popup count feeds pageCount, using the same float rounding as the other
    	// list handlers.
    	int listCount = taskOrderService.getTskOdrListPopCnt(param);
    	int pageCount = (int) Math.ceil(listCount/pageSize);

    	
    	pageinMap.put("pageNo", pageNo);
    	pageinMap.put("pageSize", pageSize);
    	pageinMap.put("pageCount", pageCount);
    	pageinMap.put("listCount", listCount);
    	
    	// Example: pageNo 3 with pageSize 10 gives start 21.0 and end 30.0.
    	param.put("start", (((pageNo-1)*pageSize)+1));
    	param.put("end", (pageNo*pageSize));
    	
    	List<Map<String,String>> list = taskOrderService.getTskOdrListPop(param);
    	log.debug(list.toString());
    	model.put("list", list);
    	model.put("page", pageinMap);
    	
    	return "jsonView";
    }
    
    
    
    /**
     * 업무지시 > Task Order 리스트
     * @return
     */
    @RequestMapping(value = "/taskOrder/taskList.do")
    public String taskList(HttpServletRequest request, Model model, HttpSession session)
    throws Exception {
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	// Same pattern as businessList: one map is reused, and roleId is overwritten between the
    	// two lookups.
    	map.put("roleId", "MANAGER000");
    	model.addAttribute("authority", CmmService.getAuthority(map));
    	map.put("roleId", "SYSMANAGER");
    	model.addAttribute("authority2", CmmService.getAuthority(map));		
    	
		// This menu code governs every Task Order screen: the list, the view and the edit page.
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0130010000000");
		
		String insertCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("insertYn"));
		String updateCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("updateYn"));
		String deleteCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("deleteYn"));
		
		
		model.addAttribute("insertCheck",	insertCheck);
		model.addAttribute("updateCheck",	updateCheck);
		model.addAttribute("deleteCheck",	deleteCheck);
    	
        return "/dsdsm/taskOrder/takeorder_List";
    }
    
    
    /**
     * 업무지시 > Task Order 리스트 > 조회
     * @return
     */
    @SuppressWarnings({ "rawtypes" })
    @RequestMapping("/taskOrder/getBnsTaskist.do")
    public String getBnsTaskist (@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
    		HashMap<Object,Object> pageinMap = new HashMap<Object,Object>();
		    	float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		    	float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		    	
		    	// The count runs on the bare search parameters, before start and end are added.
		    	int listCount = taskOrderService.getTaskListCount(param);
		    	int pageCount = (int) Math.ceil(listCount/pageSize);
		    	
		    	pageinMap.put("pageNo", pageNo);
		    	pageinMap.put("pageSize", pageSize);
		    	pageinMap.put("pageCount", pageCount);
		    	pageinMap.put("listCount", listCount);
		    	
		    	// Example: pageNo 1 with pageSize 15 gives rows 1.0 through 15.0.
		    	param.put("start", (((pageNo-1)*pageSize)+1));
		    	param.put("end", (pageNo*pageSize));
		    	
		    	List<Map<String,String>> list = taskOrderService.getTaskList(param);
		    	model.put("list", list);
		    	model.put("page", pageinMap);
	    	
	    	return "jsonView";
    }
    
    
    
    
    /**
     * Task Order 정보 > View
     * @param model
     * @return
     */
    @RequestMapping(value = "/taskOrder/taskview.do")
	public String taskview(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, Model model, HttpSession session)
	throws Exception {
		
		log.debug("");
		log.debug("------------------------------");
		log.debug(param.get("businessnm"));
		
		// Read before the service calls so it can go back to the page as bsnNames. The cast holds
		// because @RequestParam map values are Strings.
		String word = (String)param.get("businessnm");
		paramInfoUtil.mpaInfo_print(param);


			
			// All three queries share the same parameter map: the task rows, their deliverables
			// (sanchurmul) and the linked projects.
			List<Map<String,Object>> list = taskOrderService.getBusinessTaskView(param);
			model.addAttribute("list", list);
			
			List<Map<String,Object>> sanchurmul = taskOrderService.getSanchurmulView(param);
			model.addAttribute("sanchurmul", sanchurmul);
			
			List<Map<String,Object>> project = taskOrderService.getProjectTaskView(param);
			model.addAttribute("project", project);
			
			// 과제명은 인코딩 필터가 UTF-8로 이미 해석했다
			model.addAttribute("bsnNames",	word);
			
			
			
			
			// Flags use the Task Order menu code, matching taskList.
			Map checkInfoG = paramInfoUtil.dutyCode(session, "0130010000000");
			
			String insertCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("insertYn"));
			String updateCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("updateYn"));
			String deleteCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("deleteYn"));
			
			model.addAttribute("insertCheck",	insertCheck);
			model.addAttribute("updateCheck",	updateCheck);
			model.addAttribute("deleteCheck",	deleteCheck);
			
			
			
			
			String returnValue = "";
			
			returnValue = "/dsdsm/taskOrder/task_view";
		
		return returnValue;
	}
    
    /**
     * 업무지시 > 과제/TaskOrder 등록
     * @param param
     * @return
     * @throws Exception
     */
    @RequestMapping(value="/taskOrder/taskReg.do")
    public String taskReg(HttpServletRequest request, Model model) throws Exception {
    	// The map is reused, so after the two role lookups it still holds roleId SYSMANAGER when
    	// codeId RAT010 is added, and the code-list query receives both keys.
    	HashMap<Object,Object> map = new HashMap<Object,Object>();
    	map.put("roleId", "MANAGER000");
    	model.addAttribute("authority", CmmService.getAuthority(map));
    	map.put("roleId", "SYSMANAGER");
    	model.addAttribute("authority2", CmmService.getAuthority(map));

		map.put("codeId","RAT010");			
		model.addAttribute("taskGbn", CmmService.getCmmDitcList(map)); // 과제구분
		
        return "/dsdsm/taskOrder/task_reg";
    }
    
    
    /**
     * 과제 등록 하기
     * @param param
     * @return
     * @throws Exception
     */
    @RequestMapping(value="/taskOrder/tskReg.json")
    public String tskReg(@RequestParam HashMap<Object,Object> param,HttpServletRequest request, ModelMap map) throws Exception{
		Map<String, Object> result = null;	
		log.debug(param.get("gbn"));
		// The registration result is taken as a map, and businessno from the request is added to
		// it so the client finds it inside "result".
		result = taskOrderService.regTask(param);
		
		result.put("businessno", param.get("businessno"));
		log.debug(result.toString());
		map.put("result", result);	
		return "jsonView";
	}
    
    
    /**
     * 과제 수정 페이지
     * @return
     */
    @RequestMapping(value = "/taskOrder/taskEdit.do")
    public String taskEdit (@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, Model model, HttpSession session, ModelMap map)
    throws Exception {
    	
    	log.debug("/taskOrder/taskEdit.do");
    	
    	// codeId goes into the ModelMap, which Spring backs with the same model as model, so it is
    	// also visible to the view.
    	map.put("codeId","RAT010");			
		model.addAttribute("taskGbn", CmmService.getCmmDitcList(map)); // 과제구분
    	
    	// Loads the same three data sets as taskview, so the edit form starts from the stored
    	// task, deliverables and projects.
    	List<Map<String,Object>> list = taskOrderService.getBusinessTaskView(param);
    	model.addAttribute("list", list);
    	
    	List<Map<String,Object>> sanchurmul = taskOrderService.getSanchurmulView(param);
		model.addAttribute("sanchurmul", sanchurmul);
		
		List<Map<String,Object>> project = taskOrderService.getProjectTaskView(param);
		model.addAttribute("project", project);
		
		Map userInfos = (Map)session.getAttribute("userInfo");
		// Needs the userInfo session attribute, as in bnsEdit.
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0130010000000");
		
		String dutycode	= StringUtil.nullToEmpty((String)userInfos.get("dutyCd"));
		String loginId	= StringUtil.nullToEmpty((String)checkInfoG.get("lolId"));
		String insertCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("insertYn"));
		String readCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("readYn"));
		String updateCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("updateYn"));
		String deleteCheck	= StringUtil.nullToEmpty((String)checkInfoG.get("deleteYn"));
		
		String returnValue = "";
		
		returnValue = "/dsdsm/taskOrder/task_edit";
		
		model.addAttribute("regYn", "");
    	
    	return returnValue;
    }
    
    
    /**
     * 과제 Task Order 수정하기
     * @param param
     * @return
     */
    @RequestMapping(value = "/taskOrder/taskUpdate.json")
    public String taskUpdate(@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap map)
    throws Exception {
		Map<String, Object> result = null;	
		
		log.debug(param.get("taskSno"));
		log.debug(param.get("businessno"));
		
		// These identifiers are captured so they can be echoed in the result after the update.
		String taskSno = (String) param.get("taskSno");
		String businessno = (String) param.get("businessno");
		String businessnm = (String) param.get("businessnm");
		
		// chkSpId and chkSpIdTwo give the number of numbered project rows and deliverable rows in
		// the request. They are parsed before the update, so a missing or non-numeric count throws
		// a NumberFormatException before anything is written.
		int chkSpIdCnt = Integer.parseInt((String) param.get("chkSpId"));
		
		int chkSpIdTwo = Integer.parseInt((String) param.get("chkSpIdTwo"));
		
		// The Task Order itself is updated first, and its linked projects and deliverables are
		// rebuilt afterwards.
		result = taskOrderService.taskUpdate(param); // Task Order 수정하기
		
		result.put("taskSno", taskSno);
		result.put("businessno", businessno);
		result.put("businessnm", businessnm);
		
		map.put("result", result);
		
		// -- 사업 > Task Order 사전 삭제하기
		if(chkSpIdCnt > 0) {
			// Existing project links are deleted before the submitted rows are inserted, so the
			// submission replaces them. With a count of 0 nothing is deleted and the old links
			// stay.
			taskOrderService.taskSituationDelete(param);
			
			// Indexes run from 1 to chkSpIdCnt inclusive: a count of 3 reads prjId1/taskId1
			// through prjId3/taskId3.
			for(int zz=1; zz<chkSpIdCnt+1; zz++){
				
				HashMap<Object, Object> chgPrm = new HashMap<>();
				
				// Both values come from the same prjId field. They are used only as the gate
				// below, while the raw value is what gets stored.
				String chekString = StringUtil.nullToEmptyChk((String)param.get("prjId"+zz));
				String chekCount = StringUtil.nullToEmptyOfTag((String)param.get("prjId"+zz));
				
				String prjId = (String) param.get("prjId"+zz);
				String tskId = (String) param.get("taskId"+zz);
				
				log.debug("---------------------- "+chekString+" ----------------------");
				log.debug("---------------------- "+chekCount.length()+" ----------------------");
				
				chgPrm.put("businessno", businessno);
				chgPrm.put("taskSno", taskSno);
				chgPrm.put("prjId", prjId);
				chgPrm.put("taskId", tskId);
				
				log.debug("----------------------   sub_param ----------------------");
				
				// A row is inserted only when nullToEmptyChk returns "N" and the nullToEmptyOfTag
				// result is longer than 3 characters. Other rows are skipped without error, so a
				// gap in the numbering is tolerated.
				if("N".equals(chekString) && chekCount.length()>3){
					taskOrderService.taskSituation(chgPrm); // Task Order - 사업 수정하기
				}
				
			}
						
		}
		
		// 등록한 산출물
		if(chkSpIdTwo > 0) {
			// Deliverable links follow the same delete-then-reinsert order, keyed by chkSpIdTwo.
			taskOrderService.taskSituationScmDelete(param);
			
			// Reads sanchulId1/shmprentId1 through sanchulIdN/shmprentIdN, with N equal to
			// chkSpIdTwo.
			for(int ss=1; ss<chkSpIdTwo+1; ss++){
				
				HashMap<Object, Object> chgShmPrm = new HashMap<>();
				
				String chekString = StringUtil.nullToEmptyChk((String)param.get("sanchulId"+ss));
				String chekCount = StringUtil.nullToEmptyOfTag((String)param.get("sanchulId"+ss));
				
				String sanchulId = (String) param.get("sanchulId"+ss);
				String shmprentId = (String) param.get("shmprentId"+ss);
				
				log.debug("---------------------- "+chekString+" ----------------------");
				log.debug("---------------------- "+chekCount.length()+" ----------------------");
				
				chgShmPrm.put("businessno", businessno);
				chgShmPrm.put("taskSno", taskSno);
				chgShmPrm.put("sanchulId", sanchulId);
				chgShmPrm.put("shmprentId", shmprentId);
				
				log.debug("----------------------   sub_param ----------------------");
				paramInfoUtil.mpaInfo_print(chgShmPrm);
				
				// Uses the same gate as the project rows: "N" from nullToEmptyChk plus more than 3
				// characters after nullToEmptyOfTag.
				if("N".equals(chekString) && chekCount.length()>3){
					taskOrderService.taskSituationScm(chgShmPrm); // Task Order - 산출물 수정하기
				}
				
			}
						
		}
		
		return "jsonView";
	}
    
    
    
    /**
     * 업무지시 > Task Order 삭제
     * @param param
     * @return
     */
    @RequestMapping(value = "/taskOrder/taskDelete.json")
    public String taskDelete(@RequestParam HashMap<Object,Object> param,
			HttpServletRequest request, ModelMap map)
    throws Exception {
		Map<String, Object> result = null;			
		
		log.debug(param.get("gbn"));
		
		// The delete is keyed by the whole request parameter map, and the service's result is
		// returned as it is.
		result = taskOrderService.taskDelete(param);
		map.put("result", result);	
			
		// businessid is echoed from the request so the client can tell which record the response
		// belongs to.
		map.put("businessid", param.get("businessid"));		
		
		return "jsonView";
	}
    
    
    
}
