/*
 * Serves the screens and JSON endpoints for a staged request workflow. Requests are registered,
 * listed with paging, viewed per step, saved or overwritten, advanced to a next status, and their
 * stored files are downloaded. Persistence goes through DisService, and code lists come from
 * CmmService and CodeService. The session attributes ROLES and userInfo drive the hasRole and
 * matchYn flags the views receive. Registration creates the number and the first history row.
 * disSave then either inserts a new step row with history or overwrites the current one.
 * disNextStep updates the main status, reuses disSave on the same request, and finally writes the
 * return flag.
 */
package egovframework.rte.dsdsm.dis.web;

import egovframework.rte.cmmn.helper.JsonView;
import egovframework.rte.cmmn.util.DateUtil;
import egovframework.rte.cmmn.util.EgovFileMngService;
import egovframework.rte.cmmn.util.EgovFileMngUtil;
import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.vo.SearchVO;
import egovframework.rte.dsdsm.cmm.util.DisFileMng;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.dis.service.DisService;
import egovframework.rte.fdl.property.EgovPropertyService;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.UrlBasedViewResolver;
import org.springframework.web.util.HtmlUtils;

@Controller
public class DisController {
    
	/**
	 * This field and cmmService below are both bound to the bean named CmmService, and the methods
	 * use the two names interchangeably.
	 */
	@Resource(name = "CmmService")
    private CmmService CmmService;

	@Resource(name = "DisService")
	private DisService disService;
		
	@Resource(name = "CmmService")
	private CmmService cmmService;
	
	@Resource(name = "CodeService")
    private CodeService codeService;
	
	 @Resource(name="EgovFileMngUtil")
    private EgovFileMngUtil fileUtil;
	 
	@Resource(name="DisFileMng")
	private DisFileMng disFileMng;
	
	 @Resource(name = "EgovFileMngService")
    private EgovFileMngService fileMngService;
	 
    @Resource(name="propertiesService")
    protected EgovPropertyService propertiesService;
	 
    /**
     * The no-argument getLogger() names the logger after the calling class, here DisController.
     */
    private Logger log = LogManager.getLogger();
    
    
    
	/**
	 * Builds the request form from four code lists plus the job list as a JSON string, and echoes
	 * srNo and jobCd, which are null when absent.
	 */
	@RequestMapping("/dis/disRequest.do")  
	public ModelAndView disRequest(HttpServletResponse response, HttpServletRequest request, Model model) throws Exception { 
		ModelAndView mv = new ModelAndView();

		HashMap<Object, Object> map = new HashMap<Object, Object>();

		// The same map is reused, and each put replaces the previous codeId, so every lookup
		// receives exactly one key.
		map.put("codeId", "DSTYPE");
		mv.addObject("disType", CmmService.getCmmDitcList(map));
		map.put("codeId", "DSRESN");
		mv.addObject("disResn", CmmService.getCmmDitcList(map));
		map.put("codeId", "DSAPPD");
		mv.addObject("disAppd", CmmService.getCmmDitcList(map));		
		map.put("codeId", "LN1100");
		mv.addObject("disJob", CmmService.getCmmDitcList(map));	
		
		List jobCds = codeService.getJobCdList();
		ObjectMapper mapper = new ObjectMapper();
        // The job list is serialized to a JSON string, so the view gets text rather than a Java
        // list.
        String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
        mv.addObject("jobCdList", jobCdsJsonStr);	
		
		mv.addObject("srNo", request.getParameter("srNo"));
		mv.addObject("jobCd", request.getParameter("jobCd"));
		mv.setViewName("dsdsm/dis/disRequest");		        

	    return mv;
    }

	/**
	 * Renders only the list page shell: status codes and the filter and page parameters echoed
	 * back. No rows are loaded here.
	 */
	@RequestMapping("/dis/disList.do")  
	public ModelAndView disRequestList(@ModelAttribute("searchVO") SearchVO searchVO, HttpServletResponse response, HttpServletRequest request, Model model) throws Exception { 
		
	    System.out.println("/dis/disList.do");	    
	    
		ModelAndView mv = new ModelAndView();		

		HashMap<Object, Object> map = new HashMap<Object, Object>();

		map.put("codeId", "DSSTAT");	    
		mv.addObject("disStat", CmmService.getCmmDitcList(map));
		mv.addObject("pSDT", request.getParameter("pSDT"));
		mv.addObject("pEDT", request.getParameter("pEDT"));
		mv.addObject("pStat", request.getParameter("pStat"));
		mv.addObject("pPage", request.getParameter("pPage"));

		mv.setViewName("dsdsm/dis/disList");	  

	    return mv;
    }	
	
    /**
     * Returns one page of rows plus paging figures through a JsonView. Missing pageNo or pageSize
     * throws an exception, and so does a missing inqFrom or inqTo, because of the replaceAll
     * calls.
     */
    @RequestMapping("/dis/getDisList.do") 
    public ModelAndView getDisList(HttpServletRequest request, Model model, HttpSession session) throws Exception {
    	
    	ModelAndView mv = new ModelAndView();

    	HashMap<Object, Object> map = new HashMap<Object, Object>(); 
    	HashMap<Object, Object> pagingMap = new HashMap<Object, Object>(); 
    	
    	String inqTitle = request.getParameter("inqTitle");
    	String inqUserNm = request.getParameter("inqUserNm");
    	String inqStat = request.getParameter("inqStat");
    	

    	
    	String inqFrom = request.getParameter("inqFrom");
    	String inqTo = request.getParameter("inqTo");   	
    	// The values are parsed as int but held as float, so listCount/pageSize below is a
    	// floating division that ceil can round up.
    	float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
    	float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());

		map.put("inqTitle", inqTitle);    	
		map.put("inqUserNm", inqUserNm);
		map.put("inqStat", inqStat);
		// Dashes are stripped so a dashed date reaches the query as digits only.
		map.put("inqFrom", inqFrom.replaceAll("-", ""));
		map.put("inqTo", inqTo.replaceAll("-", ""));
		map.put("pStat", request.getParameter("pStat"));
    	
		System.out.println("########################################");
		System.out.println(map.toString());

		// The total is counted before the range is set, because pageCount needs it. For example,
		// 23 rows with pageSize 10 gives ceil(2.3) = 3.
		int listCount = disService.selectDisListCnt(map);    	
    	int pageCount = (int)Math.ceil(listCount/pageSize);
    	// The cast covers only (pageNo-1), so start and end stay float. For pageNo 2 and pageSize
    	// 10, start is 1*10.0+1 = 11.0 and end is 20.0, an inclusive 1-based range.
    	map.put("start", (int)(pageNo-1)*pageSize+1);
    	map.put("end", (int)pageNo*pageSize);
    	
    	List list = disService.selectDisList(map);
    	
    	pagingMap.put("pageNo", pageNo);
    	pagingMap.put("pageSize", pageSize);
    	pagingMap.put("pageCount", pageCount);
    	pagingMap.put("listCount", listCount);
    	
    	// The rows and paging go on the Model argument, while the view is set on mv.
    	model.addAttribute("list", list);
		model.addAttribute("page", pagingMap);
		mv.setView(new JsonView());
		
		return mv;
    }
    
	/**
	 * Fills the popup with status and division code lists and the job list as JSON, then returns
	 * the view name directly.
	 */
	@RequestMapping("/dis/SRlistPop.do") 
	public String SRlist(HttpServletRequest request, Model model) throws Exception {

		HashMap<Object, Object> map = new HashMap<Object, Object>();
		
		map.put("codeId", "SRSTAT");	    
		model.addAttribute("srStat", CmmService.getCmmDitcList(map));
		map.put("codeId", "LN1100");
		model.addAttribute("srgbn", CmmService.getCmmDitcList(map));
		
		List jobCds = codeService.getJobCdList();
		ObjectMapper mapper = new ObjectMapper();
        String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
        model.addAttribute("JOB_LIST", jobCdsJsonStr);
	    return "/dsdsm/dis/popSRlist";
	}
	
	/**
	 * Returns the detail popup view name.
	 */
	@RequestMapping("/dis/SRdetail.do") 
	public String SRdetail(HttpServletRequest request, Model model) throws Exception {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		
		map.put("sid", request.getParameter("sid"));
	    return "/dsdsm/dis/popSrViewL";
	}
	
    /**
     * Queries the history list twice with one map, the first time with addYn N and the second with
     * Y, and returns the two results as list and list2.
     */
    @RequestMapping("/dis/getDisHisList.do") 
    public ModelAndView getDisHisList(HttpServletRequest request, Model model, HttpSession session) throws Exception {
    	
    	ModelAndView mv = new ModelAndView();
    	HashMap<Object, Object> map = new HashMap<Object, Object>(); 
   	
    	String disNo = request.getParameter("disNo");
    	
    	System.out.println("### getDisHisList.do::" + disNo);
    	
    	map.put("disNo", disNo);
    	map.put("addYn", "N");
    	
    	List list = disService.selectDisHisList(map);
    	// Overwriting addYn is the only difference between the two queries, since disNo stays in
    	// the map.
    	map.put("addYn", "Y");
    	List list2 =  disService.selectDisHisList(map);
	
    	mv.addObject("list", list);
    	mv.addObject("list2", list2);
		
		mv.setView(new JsonView());
		
		return mv;
    }
    
    
    
    
    
    /**
     * Renders the detail page. It compares the latest history status with the main status to
     * decide matchYn, then derives hasRole and the button label. currStat must hold at least one
     * row, or get(0) throws.
     */
    @RequestMapping("/dis/disView.do") 
    public ModelAndView disRequestDetail(@ModelAttribute("searchVO") SearchVO searchVO, HttpServletResponse response, HttpServletRequest request, Model model, HttpSession session) throws Exception {
    	
    	System.out.println("/dis/disView.do");
    	
    	ModelAndView mv = new ModelAndView();
    	HashMap<Object, Object> map = new HashMap<Object, Object>();
    	String disNo = request.getParameter("disNo");    	
		map.put("disNo", disNo);
		List<EgovMap> currStat = disService.selectDisCurrStat(map);
		
		String matchYn = ""; 
		
		System.out.println(currStat.get(0).toString());
		
		//최종이력과 이전이력 상태가 같거나 최종 상태(230)일때 "Y"
		if(currStat.get(0).get("hisDisStat").equals(currStat.get(0).get("lastDisStat")) || currStat.get(0).get("lastDisStat").equals("230")) {
			matchYn = "Y";
		}else {
			matchYn = "N";
		}
		
		//권한 설정
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		// userInfo must be in the session and jobCd must be a String[], or a NullPointerException
		// or ClassCastException follows.
		Map userInfo = (Map<String, String>) session.getAttribute("userInfo");
		String[] jobList = (String[]) userInfo.get("jobCd");
		List jList = Arrays.asList(jobList);
		
		System.out.println("#############################");
		System.out.println(currStat.get(0).get("jobCd"));
		System.out.println(jList.toString());
				
    	// disNo is still in the map, so the history query selects this request with addYn N.
    	map.put("addYn", "N");
    	System.out.println(1);
    	mv.addObject("history", disService.selectDisHisList(map));
    	System.out.println(2);
    	
    	System.out.println(mv.toString());
    	
    	mv.addObject("disProcStep", disService.selectDisProcStep());
  
    	mv.addObject("pPage", request.getParameter("pPage"));
    	
    	mv.addObject("currDisNo", currStat.get(0).get("currDisNo"));
    	mv.addObject("currDisStat", currStat.get(0).get("lastDisStat"));
    	mv.addObject("currMaxSeq", currStat.get(0).get("maxSeq"));

    	mv.addObject("matchYn", matchYn);
    			
    	//현재 진행하려는 업무의 권한이 있는지
    	mv.addObject("hasRole", "N");    	
    	// codeId is added to the same map, so the later selectDisDtl call also receives codeId and
    	// addYn.
    	map.put("codeId", "DSPRDT");
		mv.addObject("disProd", cmmService.getCmmDitcList(map));	
		
		//권한 없음 체크
		if(roleList != null) {
			System.out.println("roleList@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			System.out.println(roleList.toString());
			System.out.println("jList@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			System.out.println(jList.toString());
			System.out.println("currrole>>"+currStat.get(0).get("currRole"));
			System.out.println("nextrole>>"+currStat.get(0).get("nextRole")); 
			System.out.println("jobcd   >> "+currStat.get(0).get("jobCd"));
			// When the history has caught up with the main status (matchYn Y), the user needs
			// nextRole. Otherwise the pending step still needs currRole. With no ROLES in the
			// session, hasRole stays N.
			if(matchYn.equals("Y")){
				if(roleList.contains(currStat.get(0).get("nextRole"))) {
					mv.addObject("hasRole", "Y");
				}				
			}else {
				if(roleList.contains(currStat.get(0).get("currRole"))) {
					mv.addObject("hasRole", "Y");
				}	
			}
		}
		
    	// toString throws if lastDisStat is null. Every status except 100 and 150 gets the
    	// review-complete label, and those two get the request-complete label.
    	String currDisStat = currStat.get(0).get("lastDisStat").toString();
    	
    	if( !currDisStat.equals("100") && !currDisStat.equals("150")) {//요청완료가 아닌경우
			mv.addObject("btnNm", "검토완료");
    	}else {		
    		if(currDisStat.equals("150")){//요구분석일 경우
    			//디스테일정보 호출
    			map.put("disNo",currStat.get(0).get("currDisNo"));
    			System.out.println("currDisStat.equals(100) || currDisStat.equals(150) >>> " + map);
    			mv.addObject("disProdAtchList",  disService.selectDisDtl(map));
    		}
    		mv.addObject("btnNm", "요청완료");
    	}
    	
    	mv.setViewName("dsdsm/dis/disView");
		
		return mv;
    }
    
    /**
     * Loads one step's detail into the view named by pageUrl, adding extra lists depending on
     * stat. It ends with the same matchYn rule as disView, but a simpler role check.
     */
    @RequestMapping("/dis/disViewGetDetail.do") 
    public ModelAndView disViewGetDetail(HttpServletResponse response, HttpServletRequest request, Model model, HttpSession session) throws Exception {
    	log.debug("/dis/disViewGetDetail.do");
    	
    	ModelAndView mv = new ModelAndView();
    	HashMap<Object, Object> map = new HashMap<Object, Object>();
    	String disNo = request.getParameter("disNo");
    	String seq = request.getParameter("seq");
    	String stat = request.getParameter("stat");
    	String pageUrl = request.getParameter("pageUrl");
    	// The view name is checked before any query, so a redirect:, forward:, colon or ".." value
    	// is rejected up front.
    	if(!isPageViewName(pageUrl)) {
    		throw new IllegalArgumentException("pageUrl");
    	}
    	String lastChk = request.getParameter("lastChk");
    	String addYn = request.getParameter("addYn");  	  	
    	
		map.put("disNo", disNo);
		map.put("seq", seq);
		map.put("disStat", stat);	
		
		//re-1인경우 seq 맥스값으로 변경
		if(stat.equals("100") && addYn.equals("Y")) { 			
		
			map.put("seq", disService.getDisDtlReSeq(map));
			seq = "0";		
		}
		
		
		mv.addObject("result", disService.selectDisDtl(map));
		System.out.println("######## MV::::" + mv.toString());
		//mv가 먼저 할당되어서 이곳에 위치. 
		if(stat.equals("100")) {//요청완료시 
	    	HashMap<Object, Object> searchMap = new HashMap<Object, Object>();	    	
	    	
	    	searchMap.put("codeId", "DSTYPE");
			mv.addObject("disType", CmmService.getCmmDitcList(searchMap));		
			searchMap.put("codeId", "DSRESN");
			mv.addObject("disResn", CmmService.getCmmDitcList(searchMap));
			searchMap.put("codeId", "DSAPPD");
			mv.addObject("disAppd", CmmService.getCmmDitcList(searchMap));
			searchMap.put("codeId", "LN1100");
			// fileList is queried with map, which holds disNo, seq and disStat, not with
			// searchMap. searchMap already holds LN1100 for the disJob lookup that follows.
			mv.addObject("fileList",  disService.selectAtchFileList(map)); //기존 파일명 호출
			mv.addObject("disJob", CmmService.getCmmDitcList(searchMap));
			
			List jobCds = codeService.getJobCdList();
			ObjectMapper mapper = new ObjectMapper();
	        String jobCdsJsonStr = mapper.writeValueAsString(jobCds);
	        mv.addObject("jobCdList", jobCdsJsonStr);
	        
		}else if(stat.equals("150")) {//요구분석 등록시 QA테스트 파일 리스트				
        	
    		// codeId is added to map after the result query, so it does not affect result, but it
    		// is present in the status query below.
    		map.put("codeId", "DSPRDT");
    		mv.addObject("disProd", cmmService.getCmmDitcList(map));
		}else if(stat.equals("220")){
    		// This block-local list shadows nothing outside the branch; the later currStat is a
    		// separate query.
    		List<HashMap> currStat = disService.selectDisCurrStat(map);			
			mv.addObject("disStat", currStat.get(0).get("lastDisStat"));
		}else if(stat.equals("120") || stat.equals("180") || stat.equals("210")) {//상세분석, 테스트 결과 , 이행 등록시  기존 파일명 호출			
			mv.addObject("fileList",  disService.selectAtchFileList(map));			
		}
		
		mv.addObject("lastChk", lastChk);	
		mv.addObject("disNo", disNo);	
		mv.addObject("addYn", addYn);
		mv.addObject("seq", seq);
		
		// The status is queried after the branches, so the map here may also carry the replaced
		// seq and codeId.
		List<EgovMap> currStat = disService.selectDisCurrStat(map);
		
		String matchYn = "";
		
		//최종이력과 이전이력 상태가 같거나 최종 상태(230)일때 "Y"
		if(currStat.get(0).get("hisDisStat").equals(currStat.get(0).get("lastDisStat")) || currStat.get(0).get("lastDisStat").equals("230")) {
			matchYn = "Y";
		}else {
			matchYn = "N";
		}
		
		// Unlike disView, only currRole is checked here, whatever matchYn is.
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		
		mv.addObject("matchYn", matchYn);		
		
		mv.addObject("hasRole", "N");   
		//권한 없음 체크
		if(roleList != null) {	 		
			if(roleList.contains(currStat.get(0).get("currRole"))) {
				mv.addObject("hasRole", "Y");
			}
		}
		
		// pageUrl has passed isPageViewName, but null also passes that check.
		mv.setViewName(pageUrl);	    
		
		return mv;
    }
    
    
 
    
    /**
     * Registers a request at status 100 with seq 1: main row, detail row, then history, and
     * returns the number as JSON. A posted disNo is reused. Otherwise a new number is built.
     */
    @RequestMapping("/dis/disRegistRequest.json")
    public String disRegistRequest(HttpServletRequest request, Model model, HttpSession session) throws Exception {
   
    	System.out.println("###### disRegistRequest.do");
    	String disNo = request.getParameter("disNo");
    	String disUsrId = request.getParameter("disUsrId");
    	String disType = request.getParameter("disType");
    	String disJob = request.getParameter("disJob");
    	String disReason = request.getParameter("disReason");
    	String disSrno = request.getParameter("disSrno");
    	String[] disAppServer = request.getParameterValues("disAppServer");
    	String disAppCont = request.getParameter("disAppCont");
    	String disWebAppCont = request.getParameter("disWebAppCont");
    	String disApAppCont = request.getParameter("disApAppCont");
    	String disDBAppCont = request.getParameter("disDBAppCont");
    	
    	HashMap<Object, Object> map = new HashMap<Object, Object>();
    	
    	map.put("seq", "1");
    	map.put("disUsrId", disUsrId);
    	map.put("disType", disType);
    	map.put("disJob", disJob);
    	map.put("disReason" ,disReason);
    	map.put("disSrno" ,disSrno);
    	// disAppServer is stored as the whole String[] from getParameterValues, which may be null.
    	map.put("disAppServer", disAppServer);  	
    	map.put("disAppCont", disAppCont);
    	map.put("disWebAppCont", disWebAppCont);
    	map.put("disApAppCont", disApAppCont);
    	map.put("disDBAppCont", disDBAppCont);
       	map.put("disStat", "100");
    	
    	int getno = 0;
    	String getDisNo = "";    	
    	if(disNo != null && !disNo.equals("")) {
    		getDisNo = disNo;
    	}else {
        	getno = disService.getDisNo();   
        	// %04d pads to at least four digits, so service value 7 becomes "0007", and the number
        	// is "DS", then the date digits, then "0007". Values above 9999 simply get more
        	// digits.
        	getDisNo = String.format("%04d", getno);
        	getDisNo = "DS"+DateUtil.toYYYYMMDDDate(DateUtil.getDate())+getDisNo;
    	}
      	
    	map.put("disNo", getDisNo);
    	
        String _atchFileId="";
        //파일업로드 
    	_atchFileId = disFileMng.fileUpload("DISRQ_", request);
    	map.put("disAddFileId", _atchFileId);
    	
		 disService.insertDisRequest(map);
		 //request정보 등록
		 disService.insertDisRequestDtl(map);
		 //이력 등록
		 disService.insertDisHistory(map);
		 
		 model.addAttribute("disNo", getDisNo);
    	
		return "jsonView";

    }
    
    @RequestMapping("/dis/disSave.json")
    public String disSave(HttpServletRequest request) throws Exception {
    	System.out.println("disSave.do");
    	
    	HashMap<Object, Object> map = new HashMap<Object, Object>();
    	
        Enumeration enums = request.getParameterNames(); 
        
        // 파라미터를 Map에 저장한다. 
        while(enums.hasMoreElements()){ 
            String paramName = (String)enums.nextElement(); 
            String[] parameters = request.getParameterValues(paramName); 
             
            // 파라미터가 여러 개인 경우 
            if(parameters.length > 1){ 
                // Multi-valued parameters are kept as String[]. A single value becomes a String,
                // except disAppServer, which is always an array so later code sees one type.
                map.put(paramName, parameters);
            }else {
            	if(paramName.equals("disAppServer")) {
                	map.put(paramName, parameters);
            	}else {
                    map.put(paramName, parameters[0]);
            	}
            }
        }
        
        //신규 등록인지 수정인지 체크
        //진행상태가 변경되었을 경우(matchYn N) 등록, 그 외에는 수정
        System.out.println("saveMap##0"+map.toString());
        if(map.get("matchYn").equals("N")) {
        	System.out.println("등록##");
        	map.put("disNo", map.get("currDisNo"));
        	map.put("disStat", map.get("currDisStat"));
        	// A new row takes its seq from the service, while disNo and disStat come from the
        	// posted current values.
        	map.put("seq", disService.getDisSeq(map));  

        	//요구분석시 qa테스트파일 등록용
        	if(map.get("currDisStat").equals("150")) {
        		
        		String _atchFileId="";
        		
        		// A status-150 save must be a multipart request, or this cast throws
        		// ClassCastException.
        		final MultipartHttpServletRequest mpRequest = (MultipartHttpServletRequest)request; 
        		final Map<String, MultipartFile> files = mpRequest.getFileMap();
        		// addQaFileList is a comma-separated list of file field names. Each name is both
        		// the key into the file map and, with "qaFile" removed, the prodType. For example,
        		// qaFile1 gives prodType 1.
        		String[] qaFiles = map.get("addQaFileList").toString().split(",");
        		
        		for(int i=0; i<qaFiles.length;i++) {
					HashMap<String, MultipartFile> file = new HashMap<String, MultipartFile>();
					file.put(qaFiles[i], files.get(qaFiles[i]));
					// The index i is passed to each upload. A null id leaves the previous
					// addFileId in the map, so a later file can carry an earlier file's id.
					_atchFileId = disFileMng.qaFileUpload("DISRQ_", request, file, i);
					if(_atchFileId != null) {
		             	map.put("addFileId",_atchFileId);				
					}

					map.put("prodType", qaFiles[i].replace("qaFile",""));
		        	
					//이력은 첫 파일에서만 등록
					if(i==0) {
		 				// Only the first file writes a history row, so one save adds one history
		 				// entry however many files are sent.
		 				disService.insertDisHistory(map);
					}
					//qa테스트 메인 등록
					disService.insertDisByStep(map);		
					
        		}
	        		 // After all files are saved, the return flag is reset and the method returns
	        		 // early, skipping the general upload below.
	        		 map.put("returnYn", "N");
	        		 disService.updateDisMainReturnYn(map);
			return "jsonView";
        	
        	}
        	// For status 100 the existing files are deleted before the new upload.
        	if(map.get("currDisStat").equals("100")) {
                //재요청의 경우 기존파일 삭제
                disFileMng.fileDelete(request);           	
        	} 

	        //파일업로드 
	        String _atchFileId="";
	    	_atchFileId = disFileMng.fileUpload("DISRQ_", request);
	    	if(_atchFileId != null) {
             	map.put("disAddFileId",_atchFileId);				
			}else {
				// When nothing new was uploaded, the posted addFileId is kept as the attachment
				// id.
				map.put("disAddFileId", map.get("addFileId"));
			}
	    	
            //로직 동작전 이력 남기기
            disService.insertDisHistory(map);
        	//로직
           	disService.insertDisByStep(map);
           	

           	
           	//로직 동작후 최종이력 업데이트
           	 map.put("returnYn", "N");
           	 // The return flag is written after the history and step rows exist.
           	 disService.updateDisMainReturnYn(map);
           	
        }else {//수정
        	System.out.println("수정");

        	// A QA-file edit deletes the old QA files, then re-saves each file under currMaxSeq,
        	// so the current row is overwritten and no history is added.
        	if(map.get("currDisStat").equals("150")) {
        		//qa테스트 파일시 수정은 해당 내역 삭제 하고 등록...
        		disFileMng.qaFileDelete(request);        		
        		String _atchFileId="";
        		map.put("disNo", map.get("currDisNo"));
        		map.put("disStat", map.get("currDisStat"));        		 
        		map.put("seq", map.get("currMaxSeq"));         		
        		final MultipartHttpServletRequest mpRequest = (MultipartHttpServletRequest)request; 
        		final Map<String, MultipartFile> files = mpRequest.getFileMap();
        		String[] qaFiles = map.get("addQaFileList").toString().split(",");
        		
        		for(int i=0; i<qaFiles.length;i++) {
					HashMap<String, MultipartFile> file = new HashMap<String, MultipartFile>();
					file.put(qaFiles[i], files.get(qaFiles[i]));
					_atchFileId = disFileMng.qaFileUpload("DISRQ_", request, file, i);
					if(_atchFileId != null) {
		             	map.put("addFileId",_atchFileId);				
					}
					map.put("prodType", qaFiles[i].replace("qaFile",""));
		        					
		 			disService.insertDisByStep(map);
        		}

			return "jsonView";
        	
        	}
        	
        	//파일 삭제
            disFileMng.fileDelete(request);        	

            
	        //파일업로드 
	        String _atchFileId="";
	    	// Only a non-null id replaces disAddFileId. Otherwise the value posted with the form,
	    	// if any, is saved.
	    	_atchFileId = disFileMng.fileUpload("DISRQ_", request);
	    	if(_atchFileId != null) {
             	map.put("disAddFileId",_atchFileId);				
			}
       	
        	//이력 안남김 수정인경우 덮어쓰기
           	disService.updateDisByStep(map);
        }
         
		return "jsonView";

    }

    /**
     * Advances the request. It picks the next status, updates the main row, reuses disSave on the
     * same request, then writes returnYn. disSave builds its own map and, in its insert path,
     * writes returnYn N. Because this method's update runs last, a 002 result leaves Y.
     */
    @RequestMapping("/dis/disNextStep.json")
    public String disNextStep(HttpServletRequest request) throws Exception {
    	System.out.println("/disNextStep.do");    	
    	
    	HashMap<Object, Object> map = new HashMap<Object, Object>();
    	
    	String currDisStat = request.getParameter("currDisStat");
    	String currDisNo = request.getParameter("currDisNo");
    	String examRstl = request.getParameter("examRstl");
    	
    	map.put("returnYn", "N");
    	
    	// currDisStat must be non-null. examRstl is only dereferenced when the status is 220, and
    	// 220 with result 001 ends at 230 with disEndDttm set.
    	if(currDisStat.equals("220") && examRstl.equals("001")) {    	
    		map.put("disEndDttm", "Y");
    		map.put("next", "230");
    	}else {
    		System.out.println("★★★★★★ "+examRstl);
    		// The first row of the step lookup gives the next status. An empty result throws at
    		// get(0).
    		List<EgovMap> next = cmmService.getNextstep("DIS", currDisStat, examRstl);
    		map.put("next", next.get(0).get("next"));
    		log.debug("next : " + next.get(0).get("next"));
    		log.debug("list : " + next.toString());    			
    		// A 002 result sets the return flag, which is written after disSave.
    		if("002".equals(examRstl)) {
    			map.put("returnYn", "Y");

    		}
    		
    	}

    	map.put("currDisNo", currDisNo);
    	
    	//메인 현재 단계 업데이트
    	disService.updateDisMainStat(map);
    	//이력 등록
    	disSave(request);
    	//반려일 경우 최종현황 업데이트
        disService.updateDisMainReturnYn(map);

		return "jsonView";
    }
    
    
    /**
     * Accepts null and plain view paths, for example dsdsm/dis/disView. It rejects redirect: and
     * forward: prefixes, any ".." and any colon, so "redirect:/x" and "a/../b" both return false.
     */
    private static boolean isPageViewName(String viewName) {
    	if(viewName == null) {
    		return true;
    	}
    	return !viewName.startsWith(UrlBasedViewResolver.REDIRECT_URL_PREFIX)
    			&& !viewName.startsWith(UrlBasedViewResolver.FORWARD_URL_PREFIX)
    			&& !viewName.contains("..")
    			&& viewName.indexOf(':') < 0;
    }
    
    /**
     * Streams a stored file as an attachment named reName, or writes an HTML not-found page.
     */
    @RequestMapping(value="/dis/downloadFile.do")
    public void downloadFile(@RequestParam("requestedFile") String requestedFile, @RequestParam("reName") String reName, HttpServletResponse response) throws Exception {
    	System.out.println("/dis/downloadFile.do");
    	String uploadPath = EgovProperties.getProperty("Globals.fileStorePath");
    	// requestedFile is resolved relative to the configured store path and may contain
    	// subdirectories.
    	File uFile = new File(uploadPath, requestedFile);
    	
    	//저장 경로 밖의 파일은 없는 파일로 취급
    	boolean inStorePath = uFile.getCanonicalPath().startsWith(new File(uploadPath, ".").getCanonicalPath() + File.separator);
    	// Outside files, nonexistent files and empty files all get size 0 and so reach the
    	// not-found page.
    	int fSize = inStorePath ? (int)uFile.length() : 0;
    	
    	System.out.println("fSize:::"+fSize);
    	
    	if(fSize>0){
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(uFile));
			String mimetype = "text/html";
			response.setBufferSize(fSize);
			response.setContentType(mimetype);
			// The attachment disposition tells the browser to save the body under reName, whatever
			// the content type says.
			response.setHeader("Content-Disposition",     "attachment; filename=\"" + reName + "\"" );

			response.setContentLength(fSize);
			FileCopyUtils.copy(in, response.getOutputStream());
			in.close();
			response.getOutputStream().flush();
			response.getOutputStream().close();
		}else{
			response.setContentType("text/html; charset=UTF-8");
			PrintWriter printwriter = response.getWriter();
			printwriter.println("<html>");
			// reName is HTML-escaped here because it is echoed into the page body.
			printwriter.println("<br><br><br><h2>파일이 존재하지 않습니다.<br>" + HtmlUtils.htmlEscape(reName) + "</h2>"); //file을 찾을 수 없습니다 
			printwriter.println("<br><br><br><center><h3><a href='javascript:window.close();'>닫기</a></h3></center>");
			printwriter.println("<br><br><br>");
			printwriter.println("</html>");
			printwriter.flush();
			printwriter.close();
		}    	

    }
    
}
