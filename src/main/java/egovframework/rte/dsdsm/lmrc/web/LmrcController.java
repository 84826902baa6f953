/*
 * Spring MVC controller that lists, registers, shows, edits and deletes documents and moves them
 * through approval steps, with LmrcService doing the storage work. Page handlers fill the Model
 * with code lists from CmmService (codeId DO1000, DO2000, DO4000), job codes serialized to JSON,
 * and Y/N permission flags taken either from the session "userInfo" map plus
 * paramInfoUtil.dutyCode or from the session "ROLES" list. Data handlers take request parameters
 * as a HashMap, add derived keys such as paging bounds, generated numbers, file ids or step codes,
 * pass that same map to the service, and return "jsonView" with results in the ModelMap.
 */
package egovframework.rte.dsdsm.lmrc.web;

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
import egovframework.rte.dsdsm.lmrc.service.LmrcService;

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
public class LmrcController {

	@Resource(name = "LmrcService")
	private LmrcService LmrcService;

	@Resource(name = "CmmService")
	private CmmService CmmService;

	@Resource(name = "CodeService")
	private CodeService codeService;

	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;

	@Resource(name = "EgovFileMngUtil")
	private EgovFileMngUtil fileUtil;

	@Resource(name = "DisFileMng")
	private DisFileMng disFileMng;

	@Resource(name = "ParamInfoUtil")
	private ParamInfoUtil paramInfoUtil;

	@Resource(name = "StringUtil")
	private StringUtil StringUtil;

	@Resource(name = "EgovFileMngService")
	private EgovFileMngService fileMngService;

	private Logger log = LogManager.getLogger();
	
	/**
	 * Renders the list page; regYn, manageYn and implementedYn tell the view which actions to
	 * offer.
	 */
	@RequestMapping("/lmrc/lmrcList.do")
	public String docList(HttpServletRequest request, Model model,HttpSession session) throws Exception {
		log.debug("/lmrc/lmrcList.do");

		//실무자 권한
		Map userInfos = (Map) session.getAttribute("userInfo");
		String regYn = "N";
		String manageYn = "N";
		String implementedYn = "N";

		Map checkInfoG = null;
		// dutyCode returns the permission map for this menu code; its insertYn, conformYn and
		// implementedYn values are read below.
		checkInfoG = paramInfoUtil.dutyCode(session, "0080040000000");

		String dutyCd = (String) userInfos.get("dutyCd");
		String insertCheck = (String) checkInfoG.get("insertYn");
		String conformCheck = (String) checkInfoG.get("conformYn");
		String implementedCheck = (String) checkInfoG.get("implementedYn");

		// Duty code "900" grants both flags; otherwise insertYn grants only registration.
		// conformYn is applied afterwards and can still raise manageYn, e.g. dutyCd "100",
		// insertYn "N", conformYn "Y" gives regYn N and manageYn Y.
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

		if("Y".equals(conformCheck)){
			manageYn = "Y";	    	
		}
		if("Y".equals(implementedCheck)){
			implementedYn = "Y";
		}

		model.addAttribute("regYn",regYn);
		model.addAttribute("manageYn",manageYn);
		model.addAttribute("implementedYn",implementedYn);


		//문서구분리스트
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));

		//기안자 리스트
		model.addAttribute("charger",LmrcService.getChargerSearch(map));

		List jobCds = codeService.getJobCdList();
		ObjectMapper mapper1 = new ObjectMapper();
		// Jackson turns the job code list into a JSON string so the view can embed it directly as
		// data.
		String jobCdsJsonStr = mapper1.writeValueAsString(jobCds);
		model.addAttribute("JOB_LIST",jobCdsJsonStr);

		return "/dsdsm/lmrc/lmrcList";
	}
	
	/**
	 * Returns one page of the document list as JSON, with counts for the pager.
	 */
	@RequestMapping("/lmrc/getList.do")
    public String getList(@RequestParam(value="jobCd",required=false) String[] jobCd,@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap model ,HttpSession session) throws Exception {
        // A @RequestParam map keeps only the first value of each parameter, so the multi-valued
        // jobCd array is put back under its own key.
        param.put("jobCd", jobCd);
        log.debug("jobCd ::: "+jobCd);

        HashMap<Object, Object> pageinMap = new HashMap<Object,Object>();
        // pageNo and pageSize must be present as integer text; they are held as float so the
        // division below is not integer division.
        float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
        float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
               
        log.debug("");
        log.debug(">>>>> param "+param.toString());
        log.debug("");

        int listCount = LmrcService.getListCount(param);
        // Example: listCount 23 and pageSize 10 give 2.3, rounded up to 3 pages; 0 rows give 0
        // pages.
        int pageCount = (int)Math.ceil(listCount/pageSize);
        pageinMap.put("pageNo", pageNo);
        pageinMap.put("pageSize", pageSize);
        pageinMap.put("pageCount", pageCount);
        pageinMap.put("listCount", listCount);

        // Rows are bounded 1-based and inclusive, e.g. pageNo 3 and pageSize 10 give start 21.0
        // and end 30.0, passed as Float values.
        param.put("start", ((pageNo-1)*pageSize)+1);
        param.put("end", pageNo*pageSize);

        List list = LmrcService.getList(param);
        
        model.put("list", list);
        model.put("page", pageinMap);
        return "jsonView";
    }
	
	/**
	 * Renders the registration form with document category, type and job code lists.
	 */
	@RequestMapping("/lmrc/lmrcRegist.do")
	public String officialReg(HttpServletRequest request, Model model) throws Exception {

		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));

		// The map is reused, so overwriting codeId switches the lookup to the type list.
		map.put("codeId", "DO2000");
		model.addAttribute("docType", CmmService.getCmmDitcList(map));
		
		List jobCds = codeService.getJobCdList();
    	ObjectMapper mapper = new ObjectMapper();    	
    	String jobCdsJsonStr = mapper.writeValueAsString(jobCds);   	
    	model.addAttribute("JOB_LIST",jobCdsJsonStr);
    	


		String returnValue = "";
		returnValue = "/dsdsm/lmrc/official/lmrcReg";

		return returnValue;
	}

	/**
	 * Saves a new document: uploads its files, generates a document number and stores the record
	 * through the service.
	 */
	@RequestMapping("/lmrc/lmrcReg.json")
	public String docReg(@RequestParam("doc_type") String[] doc_type, @RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		log.debug("문서 등록 시작");

		String _atchFileId="";
		// Uploaded files get the "DORQ_" prefix and the returned id is handed to the service as
		// disAddFileId.
		_atchFileId = disFileMng.fileUpload("DORQ_", request);

		param.put("disAddFileId", _atchFileId);

		int getno = 0;
		String docno = "";

		getno = LmrcService.getDocno(param);
		// The service sequence is zero-padded to four digits (7 becomes "0007"; five-digit values
		// are not cut) and prefixed with "DO" plus the current date from DateUtil.
		docno=String.format("%04d", getno);
		docno="DO"+DateUtil.toYYYYMMDDDate(DateUtil.getDate())+docno;
		param.put("no", docno);
		// doc_type arrives as several values, so the full array replaces the single value the map
		// captured.
		param.put("doc_type", doc_type);

		// A doc_no the user supplied is kept; only a blank or absent one takes the generated
		// number, while "no" and the returned docNo always hold the generated one.
		if("".equals(param.get("doc_no")) || param.get("doc_no") == null){
			param.put("doc_no",docno);
		}

		Map<String,Object> result = LmrcService.docReg(param);

		map.put("result", result);
		map.put("docNo", docno);
		map.put("docGbn",param.get("doc_gbn"));

		return "jsonView";
	}
	
	/**
	 * Shows one document with its files, approval history and execution history, choosing the page
	 * by category or modal mode.
	 */
	@RequestMapping("/lmrc/lmrcView.do")
	public String docView(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, Model model, HttpSession session) throws Exception {
		log.debug(param.get("docNo"));

		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));

		map.put("codeId", "DO2000");
		model.addAttribute("docType", CmmService.getCmmDitcList(map));

		map.put("codeId", "DO4000");
		model.addAttribute("operYn", CmmService.getCmmDitcList(map));

		List list = LmrcService.getDocView(param);

		model.addAttribute("list", list);
		model.addAttribute("fileList", LmrcService.selectAtchFileList(param));

		String returnValue = "";
		// Category "300" uses the conference page and any other value the official page; isModal
		// "Y" then overrides both with the popup page.
		if("300".equals(param.get("docGbn"))){
			returnValue = "/dsdsm/lmrc/conference/conferenceView";
		}
		else {
			returnValue = "/dsdsm/lmrc/official/lmrcView";
		}

		if(param.get("isModal") != null && "Y".equals(param.get("isModal"))) {
			log.debug("MOdal");
			returnValue = "/dsdsm/lmrc/lmrcViewPop";
		}

		//실무자 권한
		Map userInfos = (Map) session.getAttribute("userInfo");
		String regYn = "N";
		String manageYn = "N";
		String implementedYn = "N";

		Map checkInfoG = null;
		checkInfoG = paramInfoUtil.dutyCode(session, "0080040000000");

		String dutyCd = (String) userInfos.get("dutyCd");
		String lolCheck = (String) checkInfoG.get("lolId");
		String insertCheck = (String) checkInfoG.get("insertYn");
		String readCheck = (String) checkInfoG.get("readYn");
		String updateCheck = (String) checkInfoG.get("updateYn");
		String deleteCheck = (String) checkInfoG.get("deleteYn");
		String conformCheck = (String) checkInfoG.get("conformYn");
		String implementedCheck = (String) checkInfoG.get("implementedYn");

		// Same flag rules as the list page; in addition the raw dutyCode values are exposed so the
		// view can check each action on its own.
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

		if("Y".equals(conformCheck)){
			manageYn = "Y";	    	
		}
		if("Y".equals(implementedCheck)){
			implementedYn = "Y";
		}

		model.addAttribute("regYn",regYn);
		model.addAttribute("manageYn",manageYn);
		model.addAttribute("implementedCheck",implementedCheck);
		model.addAttribute("lolCheck",lolCheck);
		model.addAttribute("insertCheck",insertCheck);
		model.addAttribute("readCheck",readCheck);
		model.addAttribute("updateCheck",updateCheck);
		model.addAttribute("deleteCheck",deleteCheck);
		model.addAttribute("conformCheck",conformCheck);


		// Approval steps and execution records are loaded with the same request parameters as the
		// document itself.
		List apprList = LmrcService.getDocApprList(param);
		List operList = LmrcService.getDocOperList(param);

		model.addAttribute("apprList", apprList);
		model.addAttribute("operList", operList);

		return returnValue;
	}

	/**
	 * Renders the edit form filled with the stored document and its attachments.
	 */
	@RequestMapping("/lmrc/lmrcEdit.do")
	public String docEditV(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, Model model, HttpSession session) throws Exception {

		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));

		map.put("codeId", "DO2000");
		model.addAttribute("docType", CmmService.getCmmDitcList(map));
		
		List jobCds = codeService.getJobCdList();
    	ObjectMapper mapper = new ObjectMapper();
    	String jobCdsJsonStr = mapper.writeValueAsString(jobCds);    	
    	model.addAttribute("JOB_LIST",jobCdsJsonStr);
    	

		List list = LmrcService.getDocView(param);
		model.addAttribute("list", list);
		model.addAttribute("fileList", LmrcService.selectAtchFileList(param));

		String returnValue = "";

		returnValue = "/dsdsm/lmrc/official/lmrcEdit";

		ArrayList ROLE = (ArrayList) session.getAttribute("ROLES");

		String regYn = "N";
		String manageYn = "N";

		// The two roles are checked separately, so a user can hold either flag, both or neither.
		if(ROLE.contains("DOREGISTOR")){ // 기안생성 권한
			regYn = "Y";
		}
		if(ROLE.contains("DOMANAGER0")){ //기안관리 권한
			manageYn = "Y";
		}

		model.addAttribute("regYn",regYn);
		model.addAttribute("manageYn",manageYn);

		return returnValue;
	}

	/**
	 * Updates a document: drops attachments as requested, uploads new ones under the "DOC_" prefix
	 * and saves the changes.
	 */
	@RequestMapping("/lmrc/lmrcEdit.json")
	public String docEdit(@RequestParam("doc_type") String[] doc_type, @RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		log.debug("문서 수정 시작");

		// Deletion runs before the upload so the request's removals are applied before new files
		// are added.
		disFileMng.fileDelete(request);

		String _atchFileId="";
		_atchFileId = disFileMng.fileUpload("DOC_", request);
		log.debug(_atchFileId);

		// disAddFileId is only set when the upload returned an id, otherwise the key stays absent
		// from what the service receives.
		if(_atchFileId != null) param.put("disAddFileId", _atchFileId);

		param.put("doc_type", doc_type);

		Map<String,Object> result = LmrcService.docEdit(param);

		map.put("result", result);
		return "jsonView";
	}

	/**
	 * Deletes a document and, once that succeeds, its stored attachment files and their records.
	 */
	@RequestMapping("/lmrc/lmrcDelete.json")
	public String docDelete(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap map) throws Exception {

		log.debug("lmrcDelete.json");	
		String docNo = request.getParameter("no");
		param.put("docNo",docNo);

		// Attachments are read before the document is deleted, so their stored names are at hand
		// for removing the files afterwards.
		List fileList =  LmrcService.selectAtchFileList(param);
		Map<String,Object> result = LmrcService.docDelete(param);

		// The service result must hold a Boolean under "SUCCESS"; files are only touched when it
		// is true.
		boolean check = (boolean)result.get("SUCCESS");

		if(check){
			String storePathString = EgovProperties.getProperty("Globals.fileStorePath");

			for(int i=0;i < fileList.size();i++){

				Map<String,Object> fmap = (Map<String, Object>)fileList.get(i);
				// The stored name is appended to the store path with no separator added, so the
				// property value must end with one.
				String filePathAndname = storePathString+fmap.get("streFileNm");
				File file = new File(filePathAndname);
				if(file.exists()){
					// A missing file or failed delete is only logged; the loop moves on to the
					// next file.
					if(file.delete()){
						log.debug("파일삭제 성공");
					}
					else{
						log.debug("파일삭제 실패");
					}
				}
				else{
					log.debug("파일이 존재하지 않습니다.");
				}
			}

			// Attachment records are removed after the loop whatever the outcome of each file
			// deletion.
			LmrcService.docFileDelete(param);
		}

		map.put("result", result);

		return "jsonView";
	}

	/**
	 * Passes the request parameters to the service's document number check and returns its result
	 * as JSON.
	 */
	@RequestMapping("/lmrc/checkDocNo.json")
	public String checkDocNo(@RequestParam Map<String,String> param, ModelMap map) throws Exception {
		Map<String,Object> result = LmrcService.checkDocNo(param);
		map.put("result", result);

		return "jsonView";
	}

	/**
	 * Renders the popup for changing the execution status, filled with the DO4000 code list.
	 */
	@RequestMapping("/lmrc/changeOperYn.do")
	public String changeOperYn(@RequestParam Map<String,String> param, Model model) throws Exception {
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO4000");
		model.addAttribute("operYn", CmmService.getCmmDitcList(map));

		return "/dsdsm/lmrc/lmrcOperPop";
	}

	/**
	 * Records a new execution entry under the next sequence number, then updates the document's
	 * execution status.
	 */
	@RequestMapping("/lmrc/operYnEdit.json")
	public String operYnEdit(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		System.out.println("문서 실행유무변경 시작");

		Map<String,Object> result = null;
		int seq = LmrcService.getOperSeq(param);

		param.put("seq", seq);
		// Registration comes first and uses the seq set above; both service results go back as
		// result1 and result2.
		result = LmrcService.docOperReg(param);
		map.put("result1", result);

		result = LmrcService.docOperEdit(param);
		map.put("result2", result);

		return "jsonView";
	}

	/**
	 * Returns the drafter options for the given search parameters as JSON.
	 */
	@RequestMapping("/lmrc/getCharger.json")
	public String getCharger(@RequestParam HashMap<Object,Object> param,  ModelMap map) throws Exception {
		List result = LmrcService.getCharger(param);

		log.debug(result);

		map.put("options", result);
		return "jsonView";
	}	

	/**
	 * Same paging as getList, but counts and rows come from the popup queries.
	 */
	@RequestMapping("/lmrc/getPopupList.do")
	public String getPopupList(@RequestParam(value="jobCd",required=false) String[] jobCd,@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap model ,HttpSession session) throws Exception {
        param.put("jobCd", jobCd);
        log.debug("jobCd ::: "+jobCd);

        HashMap<Object, Object> pageinMap = new HashMap<Object,Object>();
        float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
        float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
               
        log.debug("");
        log.debug(">>>>> param "+param.toString());
        log.debug("");


        int listCount = LmrcService.getPopupListCount(param);
        int pageCount = (int)Math.ceil(listCount/pageSize);
        pageinMap.put("pageNo", pageNo);
        pageinMap.put("pageSize", pageSize);
        pageinMap.put("pageCount", pageCount);
        pageinMap.put("listCount", listCount);

        param.put("start", ((pageNo-1)*pageSize)+1);
        param.put("end", pageNo*pageSize);


        List list = LmrcService.getPopupList(param);
        
        model.put("list", list);
        model.put("page", pageinMap);
        return "jsonView";
    }
	/**
	 * Renders the document list popup with role flags, category and job code lists, and the status
	 * list.
	 */
	@RequestMapping("/lmrc/docListPop.do")
	public String docListPop(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		//실무자 권한
		ArrayList ROLE = (ArrayList) session.getAttribute("ROLES");

		String regYn = "N";
		String manageYn = "N";

		if(ROLE.contains("DOREGISTOR")){ // 기안생성 권한
			regYn = "Y";
		}
		if(ROLE.contains("DOMANAGER0")){ //기안관리 권한
			manageYn = "Y";
		}

		model.addAttribute("regYn",regYn);
		model.addAttribute("manageYn",manageYn);

		//문서구분리스트
		HashMap<Object, Object> map = new HashMap<>();
		map.put("codeId", "DO1000");
		model.addAttribute("docGbn", CmmService.getCmmDitcList(map));

		List jobCds = codeService.getJobCdList();
    	ObjectMapper mapper1 = new ObjectMapper();
    	String jobCdsJsonStr = mapper1.writeValueAsString(jobCds);
    	model.addAttribute("JOB_LIST",jobCdsJsonStr);
    	 
		//상태구분리스트
		map.put("popYn", "Y");
		Iterator iter = map.entrySet().iterator(); 
		while (iter.hasNext()) { 
		   Map.Entry entry = (Map.Entry) iter.next();    
		   // Every key and value put into this map is a String, so these casts hold.
		   String strKey = (String) entry.getKey();    
		   String strValue = (String) entry.getValue();    
				  
		   log.debug("--"+strKey+"--------->["+strValue+"]");    
		}     

		model.addAttribute("srStat",LmrcService.getCharger(map));
		
		return "/dsdsm/lmrc/lmrcListPop";
	}
	
	/**
	 * Adds or updates an approval review step depending on type.
	 */
	@RequestMapping("/lmrc/lmrcStep.json")
	public String docStep(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		log.debug("문서 승인검토 시작");

		Map<String,Object> result = null;

		// Type "R" registers a new step under the next sequence from getDocSeq; "U" edits the
		// existing step; any other type leaves result null in the response.
		if("R".equals(param.get("type"))){
			int seq = LmrcService.getDocSeq(param);
			param.put("seq", seq);
			result = LmrcService.docStepReg(param);
		}
		else if("U".equals(param.get("type"))){
			result = LmrcService.docStepEdit(param);
		}

		map.put("result", result);

		return "jsonView";
	}
	
	/**
	 * Moves a document to its next status, recording the current approval step first except in
	 * status "100".
	 */
	@RequestMapping("/lmrc/lmrcNextStep.json")
	public String docNextStep(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {
		System.out.println("문서 승인요청 시작");

		// Status "100" goes straight to next "110" with approvalYn "N" and records no step.
		if("100".equals(param.get("status"))){
			param.put("next", "110");
			param.put("approvalYn","N");
		}else{
			// Otherwise gbn "001" completes approval (next "000", approvalYn "Y") and any other
			// gbn requests receipt (next "100", approvalYn "N").
			if("001".equals(param.get("gbn"))){
				//결재완료
				param.put("next", "000");
				param.put("approvalYn","Y");
				
			}else{
				//접수요청
				param.put("next", "100");
				param.put("approvalYn","N");
			}
			//step 등록
			param.put("complete", "0");
			// The step is stored as in docStep, with complete "0"; its result is not returned.
			if("R".equals(param.get("type"))){
				int seq = LmrcService.getDocSeq(param);
				param.put("seq", seq);
				LmrcService.docStepReg(param);
			}
			else if("U".equals(param.get("type"))){
				LmrcService.docStepEdit(param);
			}
		}
		

		// Called in every branch, with next and approvalYn already set on param.
		Map<String,Object> result = LmrcService.docNextStep(param);

		map.put("result", result);

		return "jsonView";
	}
}
