/*
 * Spring MVC controller for service requests (SR): it renders the registration, list and view
 * pages, and answers AJAX calls with JSON through the "jsonView" view. edit creates a request: it
 * stores the attachments, builds a number from SR, the date and a four-digit sequence, and writes
 * the main row and a first history row at status 100. After that, step asks CmmService for the
 * next status and updates the main row's last status. Past status 100, step passes the same
 * HttpServletRequest on to temp, which records history and form content. Most handlers read
 * "userInfo" or "ROLES" from the HTTP session, and the generic form handlers at the end store and
 * read fields as id/value rows scoped by businessId.
 */
package egovframework.rte.dsdsm.sr.web;

import egovframework.rte.cmmn.util.DateUtil;
import egovframework.rte.cmmn.util.EgovFileMngService;
import egovframework.rte.cmmn.util.EgovFileMngUtil;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmm.util.DisFileMng;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.sr.service.SrService;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class SrController {

	@Resource(name = "SrService")
	private SrService SrService;

	@Resource(name = "CmmService")
	private CmmService CmmService;

	@Resource(name = "CodeService")
	private CodeService codeService;

	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;

	@Resource(name = "EgovFileMngUtil")
	private EgovFileMngUtil fileUtil;

	/**
	 * fileUpload takes the whole request and a file-name prefix, and returns the attachment group
	 * id that edit, temp and fileUpload save or look up.
	 */
	@Resource(name="DisFileMng")
	private DisFileMng disFileMng;

	@Resource(name = "EgovFileMngService")
	private EgovFileMngService fileMngService;

	Logger log = LogManager.getLogger();
	
	@RequestMapping(value = "/sr/srRegist.do")
	public String SRregist(HttpServletRequest request, Model model)
			throws Exception {
		
		// One map is reused for every lookup, so each put of codeId replaces the previous code
		// group; it still holds codeId DO1000 when docNo is added for getRelText.
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("codeId", "LN1100");
		model.addAttribute("work", CmmService.getCmmDitcList(map));

		map.put("codeId", "SRRCTP");
		model.addAttribute("rctype", CmmService.getCmmDitcList(map));
		
		map.put("codeId", "DO1000");
		model.addAttribute("type", CmmService.getCmmDitcList(map));


		List jobCds = codeService.getJobCdList();
		ObjectMapper mapper = new ObjectMapper();
		// The job code list is passed to the page as a JSON string written by Jackson, not as a
		// model list.
		String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
		model.addAttribute("JOB_LIST", jobCdsJsonStr);

		// docGbn and the parameter named no are echoed to the form unchanged; both are null when
		// not sent.
		model.addAttribute("docGbn", request.getParameter("docGbn"));
		model.addAttribute("docNo", request.getParameter("no"));
		map.put("docNo", request.getParameter("no"));
		model.addAttribute("relText", SrService.getRelText(map));

		return "/dsdsm/sr/srReg";
	}
	
	// 업로드 화면 호출
	@RequestMapping(value="/sr/upload.do")
	public String upload(HttpServletRequest request, Model model)
			throws Exception {
		
		return "/dsdsm/sr/AXUpload5";
	}
	
	// 단일 파일업로드 처리
	@RequestMapping(value="/sr/fileUpload.do")
	public String fileUpload(HttpServletRequest request, ModelMap model) throws Exception {
		
		HashMap<String, String> map = new HashMap<String, String>();
		// The returned group id serves twice: as the key for the metadata lookup below, and as
		// uploadedPath in the response.
		String fileid = disFileMng.fileUpload("SRRQ_", request);
		System.out.println(fileid);
		
		// the file that went up: the last one stored in the attachment fileid
		map.put("atchFileId", fileid);
		List files = CmmService.selectChatAddFileList(map);
		// The lookup must return at least one row for this index to be valid.
		EgovMap stored = (EgovMap) files.get(files.size() - 1);
        model.put("name", stored.get("orignlFileNm"));
        model.put("savename", stored.get("streFileNm"));
        model.put("type", stored.get("fileExtsn"));
        model.put("fileSize", String.valueOf(stored.get("fileSize")));
        model.put("uploadedPath", fileid);
        
		return "jsonView";
	}
	
	// append 조회용
	@RequestMapping(value="/sr/fileListLoad.do")
	public String fileListLoad (HttpServletRequest request, ModelMap model)
			throws Exception {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		// An empty map is passed, so the service gets no filter from the request.
		List<HashMap> list = SrService.getFileUploadList(map);
		model.put("result", list);
		return "jsonView";
	}
	
	
	
	
	
	@RequestMapping(value = "/sr/getSrHisList.do")
	public String getSrHisList(HttpServletRequest request, ModelMap model
			, HttpSession session) throws Exception {
		log.debug("-----------------------------------------------");
		log.debug("------- [[[ SrController.getSrHisList() ]]]");
		log.debug("-----------------------------------------------");
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		// srno must name an existing request, since the first row of getLaststa supplies prevstep.
		String srno = request.getParameter("srno");
		map.put("srno", srno);
		List mainlast = SrService.getLaststa(map);	
		
		String ansStep="";
		String ansGbn=""; 
		
		EgovMap mainlast_map = (EgovMap) mainlast.get(0);
		
		ansStep = (String) mainlast_map.get("prevstep");
		
		// A previous step of 110 selects answer group 002, and any other value, including null,
		// selects 001; for example, prevstep 120 gives 001.
		if("110".equals(ansStep)){
			ansGbn = "002";
		} else {
			ansGbn = "001";
		}
		map.put("ansGbn", ansGbn);
		// The same map is queried twice, with addyn N into list and then addyn Y into list2, so
		// both calls share srno, ansGbn and the session's jobCd.
		map.put("addyn", "N");
		
		// userInfo must be in the session, because its jobCd narrows the status query.
		Map userInfo = (Map) session.getAttribute("userInfo");
		map.put("jobCd", userInfo.get("jobCd"));
		List list = SrService.getStatus(map);
		map.put("addyn", "Y");
		List list2 = SrService.getStatus(map);
		
		model.put("list", list);
		model.put("list2", list2);
		return "jsonView";
	}
	
	@RequestMapping(value = "/sr/srView.do")
	public String SRview(HttpServletRequest request, Model model
			, HttpSession session)
			throws Exception {
		log.debug("-----------------------------------------------");
		log.debug("------- [[[ SrController.SRview() ]]]");
		log.debug("-----------------------------------------------");
		
		HashMap<Object, Object> h = new HashMap<Object, Object>();
		String srno = request.getParameter("srno");
		String isModal = request.getParameter("isModal");
		
		h.put("srno", srno);
		// Both lookups use only srno, and the first row of each is read below, so each must return
		// at least one row.
		List mainlast = SrService.getLaststa(h);
		log.debug("------- mainlast : " + mainlast);
		
		List historysta = SrService.getHistorysta(h);
		log.debug("------- historysta : " + historysta);
		
		String matchyn = "";

		EgovMap mainlast_map = (EgovMap) mainlast.get(0);
		EgovMap historysta_map = (EgovMap) historysta.get(0);

		// matchyn is Y when the main row's last status equals the first history row's status, e.g.
		// laststa 130 with history status 130. temp later uses this flag to choose between
		// inserting history and content or updating existing content.
		if (mainlast_map.get("laststa").equals(historysta_map.get("status")))
			matchyn = "Y";
		else
			matchyn = "N";

		String btn = "";
		// The button label follows the last status: 100 gets the receipt label, 150 and 180 share
		// the registration-complete label, and every other status gets the review-complete label.
		if (mainlast_map.get("laststa").equals("100"))
			btn = "접수";
		else if (mainlast_map.get("laststa").equals("150")
				|| mainlast_map.get("laststa").equals("180"))
			btn = "등록완료";
		else
			btn = "검토완료";

		ArrayList ROLE = (ArrayList) session.getAttribute("ROLES");

		String modyn = "N";
		String ansGbn = "";
		String ansStep = "";
		
		h.put("status", mainlast_map.get("laststa"));
		h.put("sdgbn", "SR");
		
		// ansGbn is derived from prevstep only at status 180; for any other status it stays empty
		// when getRole is called.
		if(mainlast_map.get("laststa").equals("180")){
			ansStep = (String) mainlast_map.get("prevstep");
			
			if("110".equals(ansStep)){
				ansGbn = "002";
			} else {
				ansGbn = "001";
			}
		}
		
		h.put("ansGbn", ansGbn);
		// getRole returns the role code tied to this status, the SR group and the answer group.
		// modyn becomes Y only if the session's ROLES list, which must be present, contains that
		// code.
		String getRole = SrService.getRole(h);
		if (ROLE.contains(getRole))
			modyn = "Y";

		h.put("addyn", "N");
		List history = SrService.getStatus(h);

		model.addAttribute("history", history);
		model.addAttribute("srno", srno);
		model.addAttribute("btn", btn);
		model.addAttribute("laststa", mainlast_map.get("laststa"));
		model.addAttribute("type", mainlast_map.get("type"));
		model.addAttribute("matchyn", matchyn);
		model.addAttribute("modyn", modyn);
		model.addAttribute("userid", mainlast_map.get("userid"));
		model.addAttribute("tbname", mainlast_map.get("tbname"));
		model.addAttribute("title", mainlast_map.get("title"));
		model.addAttribute("accyn", mainlast_map.get("accyn"));
		model.addAttribute("srProcStep", SrService.selectSrProcStep());
		log.debug("------->>>>>>> isModal : " + isModal);
		// isModal Y selects the popup layout; any other value, or no parameter, renders the full
		// page.
		if(isModal != null && isModal.equals("Y")){
			System.out.println("MOdal");
			return "/dsdsm/dis/popSrViewL";	
		}else{
			return "/dsdsm/sr/srViewL";
		}
		
	}
	
	
	@RequestMapping(value="/sr/srViewGetDetail.do")
	public ModelAndView srViewGetDetail(@RequestParam HashMap<String,Object> map, HttpServletResponse response
										, HttpServletRequest request, HttpSession session)
			throws Exception {
		log.debug("-----------------------------------------------");
		log.debug("------- [[[ SrController.srViewGetDetail() ]]]");
		log.debug("-----------------------------------------------");

		log.debug("------->>>>>>> map : " + map);
		log.debug("------->>>>>>> map-status : " + map.get("status"));
		log.debug("------->>>>>>> map-jobCd : " + map.get("jobcd"));

        ModelAndView mv = new ModelAndView();
        // status comes from the request and must be present, because every branch calls equals on
        // it.
        String status = (String)map.get("status");
		String jobCd = (String)map.get("jobcd");
		map.put("jobCd", jobCd);
		map.put("first", "N");
        // Each status picks the code group for the srgbn lookup below, and 110, 150, 180 and 100
        // also load the attachment list. For 150 and 180 no codeId is set here, so srgbn uses
        // whatever codeId the request itself carried, if any.
        if(status.equals("110")){
			map.put("codeId","SR1000");
            mv.addObject("USER_CODE", SrService.getUserCode(map));
			mv.addObject("fileList", SrService.selectAtchFileList(map));
		}else if(status.equals("120")) {
			map.put("codeId","SR1100");
        } else if(status.equals("130")) {
			map.put("codeId","SR1200");
		} else if(status.equals("140")) {
			map.put("codeId","SR1300");
		}else if(status.equals("150")){
			mv.addObject("fileList", SrService.selectAtchFileList(map));
		} else if(status.equals("160")) {
			map.put("codeId","SR1400");
		} else if(status.equals("170")) {
			map.put("codeId","SR1500");
		}else if(status.equals("180")) {
			mv.addObject("fileList", SrService.selectAtchFileList(map));
        }else if(status.equals("100")){
			mv.addObject("fileList", SrService.selectAtchFileList(map));
			// At 100, first becomes Y and several code lists are loaded. The last put leaves
			// codeId at LN1100, which is the group the shared srgbn lookup then reads.
			map.put("first", "Y");

			map.put("codeId","DO1000");
			mv.addObject("type", CmmService.getCmmDitcList(map));

			map.put("codeId","SRRCTP");
			mv.addObject("rctype", CmmService.getCmmDitcList(map));

			map.put("codeId","SR2000");
			mv.addObject("openYn", CmmService.getCmmDitcList(map));

			map.put("codeId","LN1100");

			List jobCds = codeService.getJobCdList();
			ObjectMapper mapper = new ObjectMapper();
			String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
			mv.addObject("JOB_LIST", jobCdsJsonStr);
		}
		mv.addObject("srgbn", CmmService.getCmmDitcList(map));
		
		
		// code is added only now, so the lookups above ran without it, while this SRSTAT lookup
		// returns the entry for the current status.
		map.put("codeId","SRSTAT");
		map.put("code", status);
		mv.addObject("steptitle", CmmService.getCmmDitcList(map));

		String ansStep=""; // 처리단계
		String ansGbn="";

		map.put("sdgbn", "SR");

		// As in SRview, only status 180 derives the answer group (prevstep 110 gives 002, anything
		// else 001); other statuses send an empty ansGbn to getSRdetail.
		if(status.equals("180")){
			List mainlast = SrService.getLaststa(map);
			EgovMap mainlast_map = (EgovMap) mainlast.get(0);
			ansStep = (String) mainlast_map.get("prevstep");
			
			if("110".equals(ansStep)){
				ansGbn = "002";
			} else {
				ansGbn = "001";
			}			
		}
		map.put("ansGbn", ansGbn);
		// addAllObjects copies every request parameter plus the derived keys (jobCd, first,
		// codeId, code, sdgbn, ansGbn) into the model, so the view can read them by name.
		mv.addAllObjects(map);
		mv.addObject("list", SrService.getSRdetail(map));

		// The view name comes from the pageurl parameter and passes through checkViewName before
		// use.
		mv.setViewName(checkViewName((String) map.get("pageurl")));
        return mv;


	}

	@RequestMapping(value = "/sr/srEdit.json")
	public String edit(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map)
			throws Exception {

		// 1. 첨부파일 처리
		System.out.println("SR 등록 시작");
		String _atchFileId = "";
		// Attachments are stored first so that their group id can be saved on the main row as
		// disAddFileId.
		_atchFileId = disFileMng.fileUpload("SRRQ_", request);
		param.put("disAddFileId", _atchFileId);
		
		// 2. SR번호 생성
		int getno = 0;
		String srno = "";
		getno = SrService.getSrno(param);
		// The sequence from getSrno is padded to four digits and prefixed with SR and the current
		// date from DateUtil; getno 7 gives SR, the date, then 0007, and a value above 9999 simply
		// widens the number.
		srno = String.format("%04d", getno);
		srno = "SR" + DateUtil.toYYYYMMDDDate(DateUtil.getDate()) + srno;
		
		// 상태값을 '100'으로 전달하여 History도 함께 등록 한다. Seq=1로 고정
		param.put("srno", srno);
		param.put("seq", "1");
		// Status 100 and seq 1 go to both regSrmain and regHistory below, which run in that order,
		// main row first.
		param.put("sta", "100");
		
		// openynd 값에 따라 openyn 또는 type 값 지정
		if("Y".equals(param.get("openynd"))){
			// When openynd is Y the request is saved with openyn N; otherwise its type is set to
			// 000, the value step checks before adjusting the next status.
			param.put("openyn", "N");
		}else{    
			param.put("type", "000");
		}

		// 3. SR정보 등록 (MAIN 테이블)
		Map<String, Object> result1 = SrService.regSrmain(param);
		
		// 4. SR정보 등록 (History 테이블)
		Map<String, Object> result2 = SrService.regHistory(param);

		// 5. Feed back
		map.put("result1", result1);
		map.put("result2", result2);
		map.put("srno", srno);
		
		return "jsonView";
	}

	@RequestMapping(value = "/sr/srList.do")
	public String SRlist(HttpServletRequest request, Model model)
			throws Exception {

		HashMap<Object, Object> map = new HashMap<Object, Object>();
		// Only the SRSTAT code list is loaded for the status filter, and the filter values from
		// the request are echoed back to the page.
		map.put("codeId", "SRSTAT");

		model.addAttribute("srStat", CmmService.getCmmDitcList(map));
		model.addAttribute("statVal", request.getParameter("statVal"));
		model.addAttribute("sdate", request.getParameter("sdate"));
		model.addAttribute("edate", request.getParameter("edate"));
		model.addAttribute("sta", request.getParameter("sta"));
		model.addAttribute("returnYn", request.getParameter("returnYn"));

		List jobCds = codeService.getJobCdList();
		ObjectMapper mapper1 = new ObjectMapper();
		String jobCdsJsonStr = mapper1.writeValueAsString(jobCds);
		model.addAttribute("JOB_LIST", jobCdsJsonStr);

		return "/dsdsm/sr/srListL";
	}

	@RequestMapping(value = "/sr/getList.do")
	public String getList(@RequestParam(value = "jobCd", required = false) String[] jobCd, @RequestParam HashMap<Object, Object> param
			, HttpServletRequest request, ModelMap model, HttpSession session)
			throws Exception {
		
		// jobCd is bound as an array so that several values sent under one name are kept; it
		// replaces the single value the param map would otherwise hold.
		param.put("jobCd", jobCd);
		
		HashMap<Object, Object> pageinMap = new HashMap<Object, Object>();

		// pageNo and pageSize are required, parsed as ints but held as floats, so listCount /
		// pageSize is a real division: 45 rows with pageSize 10 give ceil(4.5) = 5 pages.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());

		// 1. 전체 자료건수 확인
		int listCount = SrService.getListCount(param);
		int pageCount = (int)Math.ceil(listCount/pageSize);
	
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		// 2. 원하는 Page의 Start, End에 해당하는 자료만 추출
		param.put("start", (int)(pageNo-1) * pageSize + 1);
		param.put("end", (int)pageNo * pageSize);

		// 3. 선택 List 추출
		List list = SrService.getList(param);
		
		// 4. Feed Back
		model.put("list", list);
		model.put("page", pageinMap);
		return "jsonView";
	}

	@RequestMapping(value = "/sr/srStep.json")
	public String step(HttpServletRequest request, ModelMap map)
			throws Exception {
		System.out.println(123123);
		HashMap<Object, Object> h = new HashMap<Object, Object>();
		String curr = request.getParameter("sta");
		String srno = request.getParameter("srno");
		String gbn = request.getParameter("gbn");
		String accyn = request.getParameter("accyn");
		String userid = request.getParameter("userId");
		String type = request.getParameter("type");
		
		String[] spGbn;
		// gbn is read as a code and a label separated by a slash; missing or empty input becomes
		// 000/0 so both parts exist.
		if(gbn == null || "".equals(gbn)){
			gbn = "000/0";
		}
		
		spGbn = gbn.split("/");

		List list = new ArrayList();
		// updateAccept gets the number wrapped in a one-element list, like the array SRaccept
		// sends; the key is replaced by the plain string before the status updates. accyn must be
		// present, and N first accepts the request for userId.
		list.add(0, srno);
		h.put("srno", list);
		h.put("userid", userid);
		
		// 미접수 건은 접수 처리
		if(accyn.equals("N"))
			SrService.updateAccept(h);

		// 1. 다음 단계 조회
		if(curr.equals("100")){
			// At status 100 the gbn code and label are forced to 000 and 0, so the next-step
			// lookup ignores what the client sent.
			spGbn[0] = "000";
			spGbn[1] = "0";
		}
		String returnYn = "N";
		// A label containing 반려 marks the transition as a return and sets returnYn to Y.
		if(spGbn[1].contains("반려")){
			returnYn = "Y";
		}
		// getNextstep maps the SR group, the current status and the gbn code to the following
		// status; only the first row's next value is used, so at least one row must come back.
		List<EgovMap> next = CmmService.getNextstep("SR"
				, curr, spGbn[0]);
		
		
		h.put("srno", srno);
		String nextStep = "";
		nextStep = (String) next.get(0).get("next");

		h.put("next", nextStep);
		h.put("sta", curr);
		h.put("returnYn", returnYn);
		
		System.out.println("단계★★★★ " +  h.get("userid"));
		// 2. 유형이 000이 아닌 경우 다음 단계 조정
		if(!"000".equals(type) && "100".equals(curr)){
			h.put("next","130");
		}
		
		if("180".equals(nextStep) && !"000".equals(type)){
			h.put("next","000");
		}
		
		// The main row's last status and return flag are updated before any form data is saved.
		SrService.updateLaststa(h);
		SrService.updateSrReturnYn(h);
		
		System.out.println("끝");
		// 3. 사용자 Form 수정하여 저장 (현재 상태)
		if(!curr.equals("100")){
			// Past status 100, temp re-reads this same request with step STEP and the current
			// status, so history and content are recorded there; at 100 only the history row is
			// updated.
			temp(request, "STEP", map, curr);
		} else{
			SrService.updateHistory(h);
		}

		map.put("result", "SUCCESS");
		
		return "jsonView";
	}
	
	@RequestMapping(value = "/sr/srAccept.json")
	public String SRaccept(HttpSession session, HttpServletRequest request, ModelMap map) throws Exception {

		// acceptList holds the selected numbers and must be present; all of them are accepted in
		// one service call, then each is set to status 110 in turn by overwriting srno in the
		// shared map.
		String[] acceptList = request.getParameterValues("acceptList");

		HashMap<Object, Object> h = new HashMap<Object, Object>();

		// 1. 접수자 정보
		Map userInfo = (Map) session.getAttribute("userInfo");
		h.put("srno", acceptList);
		h.put("userid", userInfo.get("userId"));

		// 2. 일괄 접수 처리
		Map<String, Object> result = SrService.updateAccept(h);

		// 3. 최종 상태 갱신
		h.put("next", "110");
		for (int i = 0; i < acceptList.length; i++) {
			h.put("srno", acceptList[i]);
			SrService.updateLaststa(h);
		}

		map.put("result", result);
		
		return "jsonView";
	}

	/**
	 * Saves one form step: it gathers the parameters, applies attachment changes, then records
	 * history and content or updates existing content. step calls it with STEP and the current
	 * status. Reached through its own mapping, step and curr are plain String arguments that
	 * Spring fills from request parameters of those names when present.
	 */
	@RequestMapping(value = "/sr/srSave.json")
	public String temp(HttpServletRequest request, String step, ModelMap map, String curr) throws Exception {

		HashMap<Object, Object> h = new HashMap<Object, Object>();
		Enumeration<?> enums = request.getParameterNames();
		
		// Every request parameter is copied into h; a name sent more than once keeps its whole
		// String array, and the others keep their single value.
		while (enums.hasMoreElements()) {
			String paramName = (String) enums.nextElement();
			String[] parameters = request.getParameterValues(paramName);
			if(parameters.length>1){
				h.put(paramName, parameters);
			}
			else{
				h.put(paramName, parameters[0]);
			}
		}
		
		String[] spGbn;
		// gbn is required here, and only its code part before the slash is kept.
		spGbn = ((String) h.get("gbn")).split("/");
		h.put("gbn", spGbn[0]);

		// getSession(false) creates no session, so the caller must already have one holding
		// userInfo.
		HttpSession session = request.getSession(false);
		Map userInfo = (Map) session.getAttribute("userInfo");
		// 첨부파일 변경내역이 있는 경우 파일삭제를 먼저 한다.
		disFileMng.fileDelete(request);

		// 첨부파일을 등록하고 FileID를 얻는다.
		String _atchFileId = "";
		// Deletions are applied before the new upload, and only a non-null id is stored, so any
		// disAddFileId from the request stays as sent otherwise.
		_atchFileId = disFileMng.fileUpload("SRRQ_", request);
		
		if(_atchFileId != null){
			h.put("disAddFileId", _atchFileId);
		}
	
		h.put("userid", userInfo.get("userId"));
		h.put("returnYn", "N");

		// The next history sequence is fetched before any write and is used only when a new
		// history row is inserted.
		int seq = SrService.getSrseq(h);

        String status = "";
        // curr passed in by step takes precedence; otherwise the sta parameter decides the status.
        if(curr != null && !"".equals(curr)){
            status = curr;
        }else{
            status = (String)h.get("sta");
        }
        
        String receiptYn = SrService.getReceiptYn(h);
        
        // A save at status 100 on a request that is already received is refused: the response
        // carries message true and nothing is written.
        if("100".equals(status) && "Y".equals(receiptYn)){
        	map.put("message", true);
        }else{        
            if("110".equals(status)){    // 담당자 지정 시,       
                SrService.updateSrDeptId(h);
            }   
    
            // matchyn must be sent. N inserts a history row at the fetched seq plus new content,
            // and outside the STEP flow also resets the return flag to N; any other value updates
            // the existing content.
            if (h.get("matchyn").equals("N")) { 
                System.out.println("등록");

    			// History 등록 - Seq 획득해서 등록
    			h.put("seq", seq);
                SrService.regHistory(h);

                SrService.insertContent(h);
    			
    			if(!"STEP".equals(step)){
    				SrService.updateSrReturnYn(h);
    			}
    		} else {
    			System.out.println("수정");
                SrService.updateContent(h);
    		}
    		
    		// 5. Feed Back
    		SrService.updateHistory(h);
    		map.put("result", "SUCCESS");
        }
		

		return "jsonView";
	}
	
	@RequestMapping(value = "/sr/srProcessConfig.do")
	public String srProcessConfig(HttpServletRequest request, 
			Model model, @RequestParam Map<String, Object> param) throws Exception{
		return "/dsdsm/sr/srProcessConfig";
	}
	
	@RequestMapping(value = "/sr/addSrPage.do")
	public String addSrPage(HttpServletRequest request, 
			Model model, @RequestParam Map<String, Object> param) throws Exception{
		
		// processId defaults to 1 when missing and processName to an empty string, and both are
		// passed to the page.
		String processId = StrUtil.nvl((String)param.get("processId"), "1");
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		System.out.println(processId + "  :  " +(String)param.get("processName"));
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        String processName  = StrUtil.nvl((String)param.get("processName"), "");
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		System.out.println(processId + "  :  " + processName);
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		model.addAttribute("processId", processId);
		model.addAttribute("processName", processName);
        

		return "/dsdsm/sr/srAddPage";
	}
	
	@RequestMapping(value = "/sr/userAddForm.do")
	public String userAddForm(HttpServletRequest request, 
			Model model, @RequestParam Map<String, Object> param) throws Exception{
		
		// Same form page in add mode; userDetailForm below opens it in detail mode for the given
		// srNo.
		String processId = StrUtil.nvl((String)param.get("processId"), "1");
		model.addAttribute("processId", processId);
		model.addAttribute("command", "addForm");
		return "/dsdsm/sr/srUserAddForm";
	}

	@RequestMapping(value = "/sr/userDetailForm.do")
	public String userDetailForm(HttpServletRequest request, 
			Model model, @RequestParam Map<String, Object> param) throws Exception{
		
		String processId = StrUtil.nvl((String)param.get("processId"), "1");
		model.addAttribute("processId", processId);
		model.addAttribute("command", "detail");
		model.addAttribute("srNo", (String)param.get("srNo"));
		return "/dsdsm/sr/srUserAddForm";
	}
	
	@RequestMapping(value = "/sr/insertProcessDetail.do")
	public String insertProcessDetail(HttpServletRequest request, 
			Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception{
		
		Map userInfos = (Map) session.getAttribute("userInfo");
		ArrayList roles = (ArrayList) session.getAttribute("ROLES");
		// roleExist starts true, so a new request (processId 1) is always written, and only edits
		// of an existing one are checked.
		boolean roleExist = true;
		
		// businessId is added before the loop, so it is among the keys the loop skips.
		param.put("businessId", userInfos.get("businessId"));
		
		System.out.println("########################## Param Start ###############################");
		Set s = param.keySet();
		Iterator info = s.iterator();
		JSONObject jsonOjb = null;
		JSONArray josnList = new JSONArray();
		while(info.hasNext()){
			
			String key = (String)info.next();
			System.out.println("[" + key + "] : " + param.get(key));
			
			// Every parameter except these four control keys becomes one frmDataId/frmDataVal
			// entry; for example, title=abc yields frmDataId title and frmDataVal abc.
			if(!key.equals("sqlGbn")
					&& !key.equals("businessId")
					&& !key.equals("processId")
					&& !key.equals("srNo")){
				
				jsonOjb = new JSONObject();
				jsonOjb.put("frmDataId", key);
				jsonOjb.put("frmDataVal", param.get(key));
				josnList.add(jsonOjb);
			}
				
		}
		System.out.println("########################## Param End   ###############################");
		
		// processId is required; 1 means a new request, which gets a number built the same way as
		// in edit.
		if(((String)param.get("processId")).equals("1")){
			
			String srNo = "";
			int getno = SrService.getSrno((HashMap) param); 
			srNo = String.format("%04d", getno);
			srNo = "SR" + DateUtil.toYYYYMMDDDate(DateUtil.getDate()) + srNo;
			param.put("srNo", srNo);
		}
		param.put("JsonList", josnList);
		System.out.println(josnList.toJSONString());
		param.put("userId", userInfos.get("userId"));
		
		// 기존 요청의 데이터는 작성자나 시스템관리자만 변경
		if(!((String)param.get("processId")).equals("1")){
			// For an existing request, the author comes from its status-100 detail row. The write
			// is allowed for SYSMANAGER, or when the session userId equals that row's userid; with
			// no detail row, only SYSMANAGER passes.
			HashMap<String, Object> sr = new HashMap<String, Object>();
			sr.put("srno", param.get("srNo"));
			sr.put("status", "100");
			List detail = SrService.getSRdetail(sr);
			roleExist = roles.contains("SYSMANAGER")
					|| (!detail.isEmpty() && userInfos.get("userId").equals(((Map) detail.get(0)).get("userid")));
		}
		if(roleExist){
			// updateData receives the whole parameter map, including JsonList, srNo, businessId
			// and userId.
			CmmService.updateData((HashMap) param);
			modelmap.put("result", "ok");
		}else{
			modelmap.put("result", "warning");
			modelmap.put("warningMsg", "작성자, 수정권한이 있는 사람만 가능합니다.");
		}

		return "jsonView";
	}
	
	@RequestMapping(value = "/sr/selectServiceRequest.do")
	public String selectServiceRequest(HttpServletRequest request, 
			Model model, @RequestParam Map<String, Object> param, HttpSession session) throws Exception{
		
		Map userInfos = (Map) session.getAttribute("userInfo");
		// The session's businessId is added to the parameters before the list page is returned.
		param.put("businessId", userInfos.get("businessId"));
		
		
		return "/dsdsm/sr/srNewList";
	}
	
	private String checkViewName(String viewName) {
		// Names containing a parent-directory segment, a colon (as in a redirect: or forward:
		// prefix) or a backslash throw IllegalArgumentException; null and all other names pass
		// through unchanged.
		if (viewName != null
				&& (viewName.contains("..") || viewName.contains(":") || viewName.contains("\\"))) {
			throw new IllegalArgumentException("Invalid view name");
		}
		return viewName;
	}
	
	private JSONArray toJson(String jsonStr) {
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		System.out.println(jsonStr);
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

		JSONArray lstJson = null;
		// Returns null for null or empty input. It also returns null when parsing fails or the
		// result is not an array, because the cast sits inside the try and every exception is
		// caught.
		if(jsonStr != null && !jsonStr.equals("")){
			try {
				Object obj = JSONValue.parseWithException(jsonStr);
				lstJson = (JSONArray) obj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lstJson;
	}
	
	@RequestMapping(value = "/sr/selectServiceRequerData.do")
	public String selectServiceRequerData(HttpSession session, ModelMap model, @RequestParam Map<String, Object> param) throws Exception{

		HashMap<Object, Object> pageinMap = new HashMap<Object, Object>();
		// Unlike getList, pageNo and pageSize stay ints and the page count uses double division,
		// so 45 rows at 10 per page give 5 pages.
		int pageNo = Integer.parseInt((String)param.get("pageNo"));
		System.out.println((String)param.get("pageNo"));
		int pageSize = Integer.parseInt((String)param.get("pageSize"));
		System.out.println((String)param.get("pageSize"));
		
		// 1. 전체 자료건수 확인
		Map userInfos = (Map) session.getAttribute("userInfo");
		param.put("businessId", userInfos.get("businessId"));
		int listCount = CmmService.selectCmmJsonListCnt(param);
		int pageCount = (int)Math.ceil((double)listCount/pageSize);
	
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		// 2. 원하는 Page의 Start, End에 해당하는 자료만 추출
		param.put("start", (pageNo-1) * pageSize + 1);
		param.put("end", (pageNo * pageSize));
		param.put("listCount", listCount);
		
		System.out.println((pageNo-1) * pageSize + 1);
		System.out.println(pageNo * pageSize);

		List list = CmmService.selectCmmJsonList(param);
		List newList = new ArrayList<>();
		EgovMap reMap = new EgovMap();
		int rowNum = 0;
		
		// cnt 건씩 묶어 한 행으로 구성
		for(int i = 0; i < list.size(); i++){
			
			// Each stored row is one field of a request, and cnt is its number of fields. A new
			// EgovMap starts when i is a multiple of cnt and is added to newList at once, so later
			// rows of the group fill that map by reference. With cnt 3 and six rows, newList gets
			// two maps, each with srNo, regDttm and three fields. This relies on each request's
			// fields arriving consecutively.
			EgovMap map = (EgovMap) list.get(i);
			Long cnt = (Long) map.get("cnt");
			
			if(i%cnt == 0)
				reMap = new EgovMap();
				
			String srNo = (String) map.get("srNo");  
			reMap.put("rowNum", rowNum);
			reMap.put("srNo", srNo); 
			reMap.put("regDttm", (String) map.get("regDttm"));

			reMap.put( (String) map.get("frmDataId"), (String) map.get("frmDataVal") );
			if( i%cnt == 0 ){
				newList.add(reMap);
				rowNum++;
			}
		}

		System.out.println(newList);
		
		// 5. Feed Back
		model.put("list", newList);
		model.put("page", pageinMap);
		
		return "jsonView";
	}
	
	
	@RequestMapping(value = "/sr/selectServiceRequerDetail.do")
	public String selectServiceRequerDetail(HttpSession session, ModelMap model, @RequestParam Map<String, Object> param) throws Exception{

		Map userInfos = (Map) session.getAttribute("userInfo");
		param.put("businessId", userInfos.get("businessId"));

		// The query is driven by the request parameters plus the session's businessId.
		List list = CmmService.selectCmmJsonList(param);
		List newList = new ArrayList<>();
		EgovMap reMap = new EgovMap();
		
		for(int i = 0; i < list.size(); i++){
			
			EgovMap map = (EgovMap) list.get(i);
			// All rows merge into one map, so a field id seen twice keeps its last value and srNo
			// and regDttm come from the last row; with no rows, the list still holds one empty
			// map.
			String srNo = (String) map.get("srNo");  
			reMap.put("srNo", srNo); 
			reMap.put("regDttm", (String) map.get("regDttm"));
			reMap.put( (String) map.get("frmDataId"), (String) map.get("frmDataVal") );
			
		}
		newList.add(reMap);

		System.out.println(newList);
		
		// 5. Feed Back
		model.put("list", newList);
		
		return "jsonView";
	}
}
