/*
 * Spring MVC controller for document management screens: it fills models for the registration,
 * list, view and edit pages and answers JSON calls for paging, numbering, registration, editing,
 * deletion and approval steps, with the database work delegated to DocService. JSON calls put
 * their results in a ModelMap and return the "jsonView" view name. Most page handlers load code
 * lists from CmmService.getCmmDitcList by putting a codeId into one reused map, and several turn
 * CodeService's job list into a JSON string. The screen flags regYn and manageYn come either from
 * the session's userInfo dutyCd combined with the map ParamInfoUtil.dutyCode returns, or from the
 * session's ROLES list. No mutable state is shared between requests beyond the injected services
 * and the logger.
 */
package egovframework.rte.dsdsm.docManagement.web;

import egovframework.rte.cmmn.util.DateUtil;
import egovframework.rte.cmmn.util.EgovFileMngService;
import egovframework.rte.cmmn.util.EgovFileMngUtil;
import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.cmmn.util.StringUtil;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmm.util.DisFileMng;
import egovframework.rte.dsdsm.cmmcheck.util.ParamInfoUtil;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.docManagement.service.DocService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class DocController {

	/**
	 * This field has the same name as its type, and Java resolves a simple name to a variable
	 * before a type, so every DocService.x(...) call below is an instance call on this injected
	 * bean.
	 */
	@Resource(name = "DocService")
	private DocService DocService;

	/**
	 * As with DocService, CmmService.x(...) calls below go to this injected field, not to a static
	 * method of the type.
	 */
	@Resource(name = "CmmService")
	private CmmService CmmService;
	
	@Resource(name = "CodeService")
	private CodeService codeService;
	
	@Resource(name="CommonDataService")
	private CommonDataService commonDataService;
	
	@Resource(name = "EgovFileMngUtil")
	private EgovFileMngUtil fileUtil;
	
	@Resource(name = "DisFileMng")
	private DisFileMng disFileMng;
	
	
	@Resource(name="ParamInfoUtil")
	private ParamInfoUtil paramInfoUtil;
	
	/**
	 * Inside this class the name StringUtil means this injected field, which hides the imported
	 * class of the same name.
	 */
	@Resource(name="StringUtil")
	private StringUtil StringUtil;
	
	@Resource(name = "EgovFileMngService")
	private EgovFileMngService fileMngService;

	private Logger log = LogManager.getLogger();

	/**
	 * Loads the DO1000 and DO2000 code lists as docGbn and docType and the job list as JSON in
	 * JOB_LIST, then picks the form from gbn: only the exact value "official" gives the official
	 * form, and any other value or no value gives the conference form.
	 */
	@RequestMapping(value = "/docManagement/docRegist.do")
	public String officialReg(HttpServletRequest request, Model model)
			throws Exception {

		HashMap<Object, Object> map = new HashMap<>();
		// The map is reused for both lookups and codeId is overwritten before the second call, so
		// each put must stay directly before its own getCmmDitcList call.
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));
		
		map.put("codeId", "DO2000");
		model.addAttribute("docType", CmmService.getCmmDitcList(map));
		
		List jobCds = codeService.getJobCdList();
		
		ObjectMapper mapper = new ObjectMapper();
		// Jackson serializes the job list so the view receives one JSON string in JOB_LIST rather
		// than a Java list.
		String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
	    
	    model.addAttribute("JOB_LIST", jobCdsJsonStr);
		
		String gbn = request.getParameter("gbn");
		String returnValue = "";
		if("official".equals(gbn)) {
			returnValue = "/dsdsm/docManagement/official/officialReg";
		} else {
			returnValue = "/dsdsm/docManagement/conference/conferenceReg";
		}
		

		return returnValue;

	}
	
	
	
	/**
	 * Passes every request parameter unchanged to DocService.checkDocNo and returns its map under
	 * "result".
	 */
	@RequestMapping(value = "/docManagement/checkDocNo.json")
	public String checkDocNo(@RequestParam Map<String, String> param, ModelMap map) throws Exception {
		Map<String, Object> result = null;
		
		result = DocService.checkDocNo(param);
		
		map.put("result", result);

		return "jsonView";
	}
	
	
	/**
	 * Only loads the DO4000 code list for the popup; the bound parameters are not read.
	 */
	@RequestMapping(value="/docManagement/changeOperYn.do")
	public String changeOperYn(@RequestParam Map<String, String> param,
                                           Model model) throws Exception {
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO4000");
		model.addAttribute("operYn", CmmService.getCmmDitcList(map));
		
		
		return "/dsdsm/docManagement/operPop";
	}
	/**
	 * Two service steps run in order on the same map: a history row is registered with the
	 * sequence number from getOperSeq, then the flag itself is changed. Both result maps are
	 * returned, as result1 and result2.
	 */
	@RequestMapping(value="/docManagement/operYnEdit.json")
	public String operYnEdit(@RequestParam HashMap<Object, Object> param,
                                           HttpServletRequest request,
                                           ModelMap map) throws Exception {
		
		System.out.println("문서 실행유무변경 시작");
		Map<String, Object> result = null;
			
		// 이력 등록
		int seq = DocService.getOperSeq(param);
		// seq has to be in the map before docOperReg, which receives this same map.
		param.put("seq", seq);
		result = DocService.docOperReg(param);
		map.put("result1", result);
		// 유무 변경
		result = DocService.docOperEdit(param);
		map.put("result2", result);
		
		return "jsonView";
	} 
	

	/**
	 * Passes the request parameters to DocService.getCharger and returns the list under "options".
	 */
	@RequestMapping(value = "/docManagement/getCharger.json")
	public String getCharger(@RequestParam HashMap<Object, Object> param, ModelMap map) throws Exception {
		List result = DocService.getCharger(param);
		log.debug(result);
		map.put("options", result);

		return "jsonView";
	}
	

	/**
	 * Logs the request parameters and session attributes through ParamInfoUtil, then fetches the
	 * duty permission map only for the debug log; nothing is added to the model.
	 */
	@RequestMapping(value = "/docManagement/docList_product.do")
	public String docList_product(HttpServletRequest request, Model model, HttpSession session) throws Exception {

	
	paramInfoUtil.rqt_print(request);
	paramInfoUtil.sst_print(session);
	
	Map checkInfoG = paramInfoUtil.dutyCode(session, "0080030000000");
	log.debug(">>>>> checkInfoG : " + checkInfoG.toString());

	return "/dsdsm/docManagement/docList_product";

	}


	/**
	 * Expects the session to hold a userInfo map. dutyCd "900" gives regYn=Y and manageYn=Y
	 * whatever the duty map says; otherwise insertYn "Y" from dutyCode gives regYn=Y only; any
	 * other case, null included, leaves both N. For example, dutyCd "100" with insertYn "Y" gives
	 * regYn=Y and manageYn=N.
	 */
	@RequestMapping(value = "/docManagement/docList_cfrc.do")
	public String docList_cfrc(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		Map userInfos = (Map) session.getAttribute("userInfo");
		
		String regYn = "N";
		String manageYn = "N";
		
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0080020000000");		
		String dutyCd = (String)userInfos.get("dutyCd");
		
		String insertCheck	= (String) checkInfoG.get("insertYn");
		
		if("900".equals(dutyCd)){			
			regYn = "Y";
			manageYn = "Y";
		}else if("Y".equals(insertCheck)){
			regYn = "Y";
			manageYn = "N";
		}else{
			regYn = "N";
			manageYn = "N";
		}	
		
		
		model.addAttribute("regYn", regYn);
		model.addAttribute("manageYn", manageYn);
		
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));
		// getChargerSearch receives the same map, so it sees codeId DO1000.
		model.addAttribute("charger", DocService.getChargerSearch(map));
		
		List jobCds = codeService.getJobCdList();

		ObjectMapper mapper = new ObjectMapper();
	    String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
	    
	    model.addAttribute("JOB_LIST", jobCdsJsonStr);

		return "/dsdsm/docManagement/docList_cfrc";

	}

	
	/**
	 * Conference detail page. The view name is fixed here, and the flags come only from the
	 * dutyCd/insertYn rule, with no conformYn or implementedYn step as in docView.
	 */
	@RequestMapping(value="/docManagement/docCfrcView.do")
	public String docCfrcView(@RequestParam HashMap<Object, Object> param,
                                      HttpServletRequest request,
                                      Model model,
                                      HttpSession session) throws Exception {
		log.debug("");
		log.debug("------------------------------");
		log.debug(param.get("docNo"));
		log.debug(param.get("docGbn"));
		
		String regYn = "N";
		String manageYn = "N";
		
		
		
		// The three code lists are read in turn from one map, and each put replaces codeId before
		// its call.
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));
		map.put("codeId", "DO2000");
		model.addAttribute("docType", CmmService.getCmmDitcList(map));
		map.put("codeId", "DO4000");
		model.addAttribute("operYn", CmmService.getCmmDitcList(map));
		
		
		// The document rows and its attachment list are both queried with the raw request
		// parameters, so they use the same keys, such as the docNo logged above.
		List list = DocService.getDocView(param);
		model.addAttribute("list", list);
		model.addAttribute("fileList", DocService.selectAtchFileList(param));
		
		// 로그인 부서 정보 가져오기(부서 코드, 사용자 직책 코드)  
		Map userInfos = (Map) session.getAttribute("userInfo");
		
		          		
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0080020000000");		
		String dutyCd = (String)userInfos.get("dutyCd");
		
		String insertCheck	= (String) checkInfoG.get("insertYn");

		// There is no final else, so the flags keep their initial N when neither condition holds.
		if("900".equals(dutyCd)){
			regYn = "Y";
			manageYn = "Y";
		}else if("Y".equals(insertCheck)){
			regYn = "Y";
			manageYn = "N";
		}

		String returnValue = "";		
		returnValue = "/dsdsm/docManagement/conference/conferenceView";
	
		// The approval and operation history lists are also read with the raw request parameters.
		List apprList = DocService.getDocApprList(param);
		List operList = DocService.getDocOperList(param);
		
		
		model.addAttribute("apprList", apprList);
		model.addAttribute("operList", operList);
		model.addAttribute("regYn", regYn);
		model.addAttribute("manageYn", manageYn);

		return returnValue;

	}
	
	
	/**
	 * pageNo and pageSize are read as ints and held as floats, so listCount / pageSize is a real
	 * division: listCount 25 with pageSize 10 gives 2.5, and Math.ceil makes pageCount 3. The row
	 * window is 1-based and inclusive: pageNo 2 and pageSize 10 give start 11 and end 20. The cast
	 * covers only pageNo - 1 and pageNo, so the products stay float, and start and end are stored
	 * as Float values (11.0, 20.0), as pageNo and pageSize are in the page map.
	 */
	@RequestMapping(value = "/docManagement/getPopupList.do")
	public String getPopupList(
			@RequestParam(value="jobCd",required=false) String[] jobCd,
			@RequestParam HashMap<Object, Object> param,
			HttpServletRequest request,
			ModelMap model,
			HttpSession session) throws Exception {
		
		// The map binding holds only the first jobCd value, so the separately bound array is put
		// over it to give the query every selected value, or null when none is sent.
		param.put("jobCd", jobCd);
	    log.debug("jobCd ::: "+jobCd);
		
		HashMap<Object, Object> pageinMap = new HashMap<>();
		// Both parameters are required: a missing or non-numeric value throws here before any
		// query runs.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		
		log.debug("");
		log.debug (">>>>> param "+param.toString());
		log.debug("");
		
		// The count uses the same filter parameters as the list query, taken before start and end
		// are added.
		int listCount = DocService.getPopupListCount(param);
		int pageCount = (int) Math.ceil((listCount / pageSize));
		
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		param.put("start", (int) (pageNo - 1) * pageSize + 1);
		param.put("end", (int) pageNo * pageSize);
		
		
		List list = DocService.getPopupList(param);

		model.put("list", list);
		model.put("page", pageinMap);

		return "jsonView";
	}
	

	
	
	/**
	 * Expects userInfo in the session. The flags are set in two steps: first the dutyCd "900" /
	 * insertYn rule, then conformYn and implementedYn from the same duty map. For example, dutyCd
	 * "100" with insertYn "N" and conformYn "Y" first leaves both flags N, then ends with regYn=N
	 * and manageYn=Y.
	 */
	@RequestMapping(value = "/docManagement/docList.do")
	public String docList(HttpServletRequest request, Model model, HttpSession session) throws Exception {

	Map userInfos = (Map) session.getAttribute("userInfo");
	
	
	String regYn = "N";
	String manageYn = "N";
	String implementedYn = "N";
	
	Map checkInfoG = paramInfoUtil.dutyCode(session, "0080010000000");		
	String dutyCd = (String)userInfos.get("dutyCd");
	
	String insertCheck	= (String) checkInfoG.get("insertYn");
	String conformCheck	= (String) checkInfoG.get("conformYn"); // 결재 시행유무;
	String implementedCheck	= (String)checkInfoG.get("implementedYn"); // 시행 준비 완료권한;
	
	if("900".equals(dutyCd)){			
		regYn = "Y";
		manageYn = "Y";
	}else if("Y".equals(insertCheck)){
		regYn = "Y";
		manageYn = "N";
	}else{
		regYn = "N";
		manageYn = "N";
	}
	
	
//결재 시행유무.. Y면 관리로 들어가게..
	if("Y".equals(conformCheck)){
		// This runs after the first rule, so conformYn "Y" grants manageYn even when that rule set
		// N; it can only raise the flag, never lower it.
		manageYn = "Y";
	}
	
	
//시행준비 보유유무.. Y면 시행처리 버튼 활성화 ..
	if("Y".equals(implementedCheck)){
		// implementedYn depends only on the duty map's implementedYn, not on dutyCd.
		implementedYn = "Y";
	}
	
	
	model.addAttribute("regYn", regYn);
	model.addAttribute("manageYn", manageYn);
	model.addAttribute("implementedYn", implementedYn);
	
	HashMap<Object, Object> map = new HashMap<>();
	map.put("codeId", "DO1000");
	model.addAttribute("docGbn", CmmService.getCmmDitcList(map));
	// getChargerSearch receives the map that holds codeId DO1000.
	model.addAttribute("charger", DocService.getChargerSearch(map));
	
	List jobCds = codeService.getJobCdList();

	ObjectMapper mapper = new ObjectMapper();
    String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
    
    model.addAttribute("JOB_LIST", jobCdsJsonStr);
    

	return "/dsdsm/docManagement/docList";

	}

		
	/**
	 * 팝업 조회 문서 리스트 조회하기
	 * @param request, model
	 * @param session
	 * @return
	 * @throws Exception
	 */	
	@RequestMapping(value = "/docManagement/docListPop.do")
	public String docListPop(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		
		
			// Here the flags come from the session's ROLES list, which must be an ArrayList, not
			// from dutyCode. DOREGISTOR sets regYn and DOMANAGER0 sets manageYn independently, so
			// a session can get both flags, either one, or neither.
			ArrayList ROLE = (ArrayList)session.getAttribute("ROLES");
			
			String regYn = "N";
			String manageYn = "N";
			
			if(ROLE.contains("DOREGISTOR")){		
				regYn = "Y";
			}
			
			if(ROLE.contains("DOMANAGER0")){		
				manageYn = "Y";
			}
			
			model.addAttribute("regYn", regYn);
			model.addAttribute("manageYn", manageYn);
			
			HashMap<Object, Object> map = new HashMap<>();
			map.put("codeId", "DO1000");
			model.addAttribute("docGbn", CmmService.getCmmDitcList(map));
			
			List jobCds = codeService.getJobCdList();

			ObjectMapper mapper = new ObjectMapper();
		    String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
		    
		    model.addAttribute("JOB_LIST", jobCdsJsonStr);
		    
		    // popYn is added after the code list lookup, so getCharger below receives both codeId
		    // DO1000 and popYn Y.
		    map.put("popYn", "Y");
		    
		    //HashMap 처리
		    Iterator iter = map.entrySet().iterator();
		    // Only logs each key and value of that map; the String casts hold because both values
		    // put into it are Strings.
		    while(iter.hasNext()){
		    	Map.Entry entry = (Map.Entry)iter.next();
		     	
		    	String strKey = (String)entry.getKey();
		    	String strValue = (String)entry.getValue();
		    	log.debug("--"+strKey+"--------->[" + strValue +"]");
		    }
		    
		    // Unlike getCharger.json, the list goes into the model under srStat for the popup
		    // page.
		    model.addAttribute("srStat", DocService.getCharger(map));

			return "/dsdsm/docManagement/docListPop";

		}
	
	
	
	/**
	 * View choice: docGbn "300" selects the conference view and any other value the official view,
	 * then isModal "Y" overrides both with the popup view. For example, docGbn 300 with isModal Y
	 * renders officialViewPop.
	 */
	@RequestMapping(value="/docManagement/docView.do")
	public String docView(@RequestParam HashMap<Object, Object> param,
                                      HttpServletRequest request,
                                      Model model,
                                      HttpSession session) throws Exception {
		log.debug(param.get("docNo"));
		
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));
		map.put("codeId", "DO2000");
		model.addAttribute("docType", CmmService.getCmmDitcList(map));
		map.put("codeId", "DO4000");
		model.addAttribute("operYn", CmmService.getCmmDitcList(map));
		
		
		List list = DocService.getDocView(param);
		model.addAttribute("list", list);
		model.addAttribute("fileList", DocService.selectAtchFileList(param));

		String returnValue = "";		
		
		if("300".equals(param.get("docGbn"))) {
			returnValue = "/dsdsm/docManagement/conference/conferenceView";
		} else {
			returnValue = "/dsdsm/docManagement/official/officialView";
		}
		if(param.get("isModal") != null) {
			if("Y".equals(param.get("isModal"))) {
				log.debug("MOdal");
				returnValue = "/dsdsm/docManagement/officialViewPop"; // 수신문서 모달에서 여는 화면
			}
		}
		
		
		// 로그인 부서 정보 가져오기(부서 코드, 사용자 직책 코드)  
		Map userInfos = (Map) session.getAttribute("userInfo");
		
		String regYn = "N";
		String manageYn = "N";
		String implementedYn = "N";
		          		
		// Besides the computed flags, the raw entries of the duty map (lolId and the Y/N
		// permissions) are put into the model under their own names; an entry the map lacks is
		// passed as null.
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0080010000000");		
		String dutyCd = (String)userInfos.get("dutyCd");
		
		String lolCheck =  (String) checkInfoG.get("lolId");
		String insertCheck	= (String) checkInfoG.get("insertYn");
		String readCheck	= (String) checkInfoG.get("readYn");
		String updateCheck	= (String) checkInfoG.get("updateYn");
		String deleteCheck	= (String) checkInfoG.get("deleteYn");
		String conformCheck	= (String) checkInfoG.get("conformYn"); // 결재 시행유무;
		String implementedCheck	= (String)checkInfoG.get("implementedYn"); // 시행 준비 완료권한;
		
		// Same two-step rule as docList: the dutyCd/insertYn choice first, then conformYn can only
		// raise manageYn.
		if("900".equals(dutyCd)){			
			regYn = "Y";
			manageYn = "Y";
		}else if("Y".equals(insertCheck)){
			regYn = "Y";
			manageYn = "N";
		}else{
			regYn = "N";
			manageYn = "N";
		}	
		//결재 시행유무.. Y면 관리로 들어가게..
		if("Y".equals(conformCheck)){
			manageYn = "Y";
		}
		
		//시행준비 보유유무.. Y면 시행처리 버튼 활성화 ..
		if("Y".equals(implementedCheck)){
			implementedYn = "Y";
		}
				
		model.addAttribute("regYn", regYn);
		model.addAttribute("manageYn", manageYn);
		model.addAttribute("implementedCheck", implementedCheck);
		model.addAttribute("lolCheck", lolCheck);
		model.addAttribute("insertCheck", insertCheck);
		model.addAttribute("readCheck", readCheck);
		model.addAttribute("updateCheck", updateCheck);
		model.addAttribute("deleteCheck", deleteCheck);
		model.addAttribute("conformCheck", conformCheck);
		
		
		List apprList = DocService.getDocApprList(param);
		List operList = DocService.getDocOperList(param);
		
		
		model.addAttribute("apprList", apprList);
		model.addAttribute("operList", operList);

		return returnValue;

	}
	
	
	/**
	 * Edit form: loads the code lists, the job JSON, the document and its attachments, picks
	 * conferenceEdit for docGbn "300" and officialEdit for any other value, and sets the flags
	 * from ROLES as docListPop does.
	 */
	@RequestMapping(value="/docManagement/docEdit.do")
	public String docEditV(@RequestParam HashMap<Object, Object> param,
                                      HttpServletRequest request,
                                      Model model,
                                      HttpSession session) throws Exception {
		
		
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));
		map.put("codeId", "DO2000");
		model.addAttribute("docType", CmmService.getCmmDitcList(map));
		
		List jobCds = codeService.getJobCdList();

		ObjectMapper mapper = new ObjectMapper();
	    String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
	    
	    model.addAttribute("JOB_LIST", jobCdsJsonStr);
		
		List list = DocService.getDocView(param);
		model.addAttribute("list", list);
		model.addAttribute("fileList", DocService.selectAtchFileList(param));
		
		
		String returnValue = "";		
		
		if("300".equals(param.get("docGbn"))) {
			returnValue = "/dsdsm/docManagement/conference/conferenceEdit";
		} else {
			returnValue = "/dsdsm/docManagement/official/officialEdit";
		}
		
		ArrayList ROLE = (ArrayList)session.getAttribute("ROLES");
		
		String regYn = "N";
		String manageYn = "N";
		
		if(ROLE.contains("DOREGISTOR")){		
			regYn = "Y";
		}
		
		if(ROLE.contains("DOMANAGER0")){		
			manageYn = "Y";
		}
		
		model.addAttribute("regYn", regYn);
		model.addAttribute("manageYn", manageYn);

		return returnValue;

	}

	
	
	
	/**
	 * Same paging rules and Float start/end values as getPopupList, but counted by getListCnt and
	 * listed by getList.
	 */
	@RequestMapping(value = "/docManagement/getList.do")
	public String getList(
			@RequestParam(value="jobCd",required=false) String[] jobCd,
			@RequestParam HashMap<Object, Object> param,
			HttpServletRequest request,
			ModelMap model,
			HttpSession session) throws Exception {
		
		param.put("jobCd", jobCd);
	    log.debug("jobCd ::: "+jobCd);
		
		HashMap<Object, Object> pageinMap = new HashMap<>();
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		
		log.debug("");
		log.debug (">>>>> param "+param.toString());
		log.debug("");
		
		int listCount = DocService.getListCnt(param);
		int pageCount = (int) Math.ceil((listCount / pageSize));
		
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		param.put("start", (int) (pageNo - 1) * pageSize + 1);
		param.put("end", (int) pageNo * pageSize);
		
		
		List list = DocService.getList(param);

		model.put("list", list);
		model.put("page", pageinMap);

		return "jsonView";
	}
	
	
	/**
	 * Registration order: files are uploaded first with the DORQ_ prefix and their id stored as
	 * disAddFileId, then a document number is built, then docReg gets everything in one map.
	 * doc_type is a required multi-valued parameter, bound as an array and put back over the
	 * single value the map holds.
	 */
	@RequestMapping(value = "/docManagement/docReg.json")
	public String docReg(
			@RequestParam("doc_type") String[] doc_type,
			@RequestParam HashMap<Object, Object> param
			, HttpServletRequest request
			, ModelMap map) throws Exception {
		
		log.debug("문서 등록 시작");
		String _atchFileId = "";
		
		_atchFileId = disFileMng.fileUpload("DORQ_", request);
		
		param.put("disAddFileId", _atchFileId);
		
		int getno = 0; 
		String docno = "";
		// The sequence from getDocno is zero-padded to at least four digits, so 7 becomes "0007",
		// then prefixed with "DO" and the string DateUtil gives for the current date. A sequence
		// above 9999 keeps all its digits.
		getno = DocService.getDocno(param);
		docno = String.format("%04d",getno);
		docno = "DO"+DateUtil.toYYYYMMDDDate(DateUtil.getDate())+docno;
		
		
		// no always holds the generated number; doc_no keeps a value the client sent and falls
		// back to the generated number only when it is empty or absent.
		param.put("no", docno);
		param.put("doc_type", doc_type);
		
		if("".equals(param.get("doc_no")) || (param.get("doc_no")) == null) {
			param.put("doc_no", docno);
		}
		
		Map<String, Object> result = null;
		result = DocService.docReg(param);
		
		
		
		map.put("result", result);
		// docNo in the response is always the generated number, even when doc_no came from the
		// client.
		map.put("docNo", docno);
		map.put("docGbn", param.get("doc_gbn"));

		return "jsonView";
	}
	
	
	/**
	 * fileDelete is given the request before fileUpload runs. The new file id, with the DOC_
	 * prefix, replaces disAddFileId only when upload returns non-null; otherwise the map keeps any
	 * disAddFileId the client sent.
	 */
	@RequestMapping(value = "/docManagement/docEdit.json")
	public String docEdit(
			@RequestParam("doc_type") String[] doc_type,
			@RequestParam HashMap<Object, Object> param
			, HttpServletRequest request
			, ModelMap map) throws Exception {
		
		log.debug("문서 수정 시작");
		disFileMng.fileDelete(request);
		String _atchFileId = "";
		_atchFileId = disFileMng.fileUpload("DOC_", request);
		
		log.debug(_atchFileId);
		if(_atchFileId != null) {
			param.put("disAddFileId", _atchFileId);
		}
		

		param.put("doc_type", doc_type);
		
		Map<String, Object> result = null;
		result = DocService.docEdit(param);
		map.put("result", result);

		return "jsonView";
	}
	
		
	@RequestMapping(value = "/docManagement/docDelete.json")
	public String docDelete(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		log.debug("docDelete.json");
		// The document number comes from the no parameter and is copied to docNo before the
		// attachment list is read, and that list is fetched before docDelete runs.
		String docNo = request.getParameter("no");
		param.put("docNo", docNo);
		List fileList = DocService.selectAtchFileList(param);
		Map<String, Object> result = null;
		result = DocService.docDelete(param);
		
		// Stored files and attachment rows are removed only when the service reports SUCCESS true.
		// A file that is missing is only logged, and a failed delete does not stop the loop.
		boolean check = (Boolean) result.get("SUCCESS");
		
		if(check) {
			String storePathString = EgovProperties.getProperty("Globals.fileStorePath");
			for(int i = 0; i < fileList.size(); i++) {
				Map<String, Object> fmap = (Map<String, Object>) fileList.get(i);
				// The path is the Globals.fileStorePath property joined directly to streFileNm
				// with no separator added, so the property value has to supply it.
				String filePathAndname = storePathString + fmap.get("streFileNm");
				File file = new File(filePathAndname);
				if (file.exists()) { 
				    if (file.delete()) { 
				    	log.debug("파일삭제 성공");
				    } else { 
				    	log.debug("파일삭제 실패");
				    } 
				} else { 
					log.debug("파일이 존재하지 않습니다.");
				} 
			}
			
			DocService.docFileDelete(param);
			
			
		}
		
		map.put("result", result);

		return "jsonView";
	}
	
	
	/**
	 * type "R" registers a new step with the next sequence from getDocSeq, and type "U" edits the
	 * existing step. Any other type calls neither and returns a null result.
	 */
	@RequestMapping(value = "/docManagement/docStep.json")
	public String docStep(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		
		
		log.debug("문서 승인검토 시작");
		Map<String, Object> result = null;
		
		if("R".equals(param.get("type"))) {
			int seq = DocService.getDocSeq(param);
			param.put("seq", seq);
			result = DocService.docStepReg(param);
		} else if("U".equals(param.get("type"))) {
			result = DocService.docStepEdit(param);
		}
		
		map.put("result", result);

		return "jsonView";
	}

	
	
	/**
	 * The next status is set before DocService.docNextStep runs. Status "100" moves to "110" with
	 * approvalYn N and writes no step row. For any other status, gbn "001" moves to "000" with
	 * approvalYn Y and any other gbn to "100" with approvalYn N; then complete is set to "0" and
	 * the step is registered or edited by type, as in docStep. For example, a non-100 status with
	 * gbn "002" and type R gives next 100, a new step row, then docNextStep.
	 */
	@RequestMapping(value = "/docManagement/docNextStep.json")
	public String docNextStep(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		
		System.out.println("문서 승인요청 시작");
		if("100".equals(param.get("status"))) {
			
			param.put("next", "110");
			param.put("approvalYn", "N");
			
		} else {
			if("001".equals(param.get("gbn"))) {
				param.put("next", "000");
				param.put("approvalYn", "Y");
			} else {
				param.put("next", "100");
				param.put("approvalYn", "N");
			}
			param.put("complete", "0");
			if("R".equals(param.get("type"))) {
				int seq = DocService.getDocSeq(param);
				param.put("seq", seq);
				// Only the final docNextStep result is returned; the step service's result here is
				// not kept.
				DocService.docStepReg(param);
			} else if("U".equals(param.get("type"))) {
				DocService.docStepEdit(param);
			}
			
		}
		
		Map<String, Object> result = null;
		
		result = DocService.docNextStep(param);
		
		map.put("result", result);

		return "jsonView";
	}
	
}
