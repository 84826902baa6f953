/*
 * Spring MVC handlers for the main dashboard. Most handlers read the logged-in user's userInfo
 * map, and often ROLES, from the HTTP session, copy selected fields into a parameter map, pass it
 * to one MainViewService query, and put the rows under tree in the model, with result ok and an
 * empty msg. The Summary handlers build a fresh map and render /dsdsm/main/jsonData. The List
 * handlers start from the request parameters and render jsonView. The main page handler instead
 * turns the user's widget rows into a permission list and a permission string.
 */
package egovframework.rte.dsdsm.main.web;

import egovframework.rte.dsdsm.main.service.MainViewService;

import java.util.ArrayList;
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
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class MainViewController {
	Logger log = LogManager.getLogger();
    
	/**
	 * Injected by bean name; every handler that queries data delegates to this one service.
	 */
	@Resource(name = "MainViewService")
	private MainViewService mainViewService;
	
    /**
     * Requires a session holding a userInfo map. Without one, the cast yields null and
     * userInfo.get throws NullPointerException before any query runs.
     */
    @RequestMapping("/main/main.do")
    public String main(HttpSession session, ModelMap map, HttpServletRequest request) throws Exception {
    	Map<String, Object> param = new HashMap<String, Object>();
    	
    	param.put("ROLES"	, session.getAttribute("ROLES"));
    	
		Map userInfo = (Map) session.getAttribute("userInfo");

		param.put("roleId", userInfo.get("role"));
		param.put("busniseId", userInfo.get("businessId"));
    	
    	List<String> widgetPermission = new ArrayList<String>();
    
    	// Each returned row is read as a Map, and only its sdgbn value is used.
    	List selectSdgbnList = mainViewService.selectSdgbnList(param);
    	String permission = "";
    	// Example: rows with sdgbn A and B give widgetPermission [A, B] and permission "|A|B",
    	// where every code carries a leading pipe. An empty result leaves an empty list and "". A
    	// null sdgbn adds null to the list and "|null" to the string, through string
    	// concatenation.
    	for(Object menu : selectSdgbnList) {
    		widgetPermission.add((String) ((Map)menu).get("sdgbn"));
    		permission += "|"+ (String) ((Map)menu).get("sdgbn");
    	}
		// Both forms go to the view, a list for membership checks and a pipe-joined string.
		map.put("WIDGET_PERMISSION", widgetPermission);
		map.put("permission",  permission);
		
        return "main";
    }
    
    /**
     * Takes all its parameters from the session: ROLES, jobCd and busniseId. Nothing from the
     * request reaches the query.
     */
    @RequestMapping("/main/getSrSummary.json")
    public String getSrSummary(HttpSession session, ModelMap map) throws Exception {
    	
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
    	Map<String, Object> param = new HashMap<String, Object>();
    	
    	param.put("ROLES"	, session.getAttribute("ROLES"));
    	
    	param.put("jobCd"	, userInfo.get("jobCd"));
		param.put("busniseId", userInfo.get("businessId"));
    	
    	List selectSrGroupList = mainViewService.selectSrGroup(param);
    	
    	map.put("tree", selectSrGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "/dsdsm/main/jsonData";
    }
    

    /**
     * Request parameters are bound into param first. jobCd and busniseId are put afterwards, so a
     * request value under either key is replaced by the session value. This handler does not add
     * ROLES.
     */
    @RequestMapping("/main/getSrSummaryList.json")
    public String getSrSummaryList(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
    	param.put("jobCd"	, userInfo.get("jobCd"));
		param.put("busniseId", userInfo.get("businessId"));
    	
    	List selectSrGroupList = mainViewService.selectSrGroupList(param);
    	
    	map.put("tree", selectSrGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "jsonView";
    }
    
    /**
     * Builds the same session-only parameters as getSrSummary but queries the dis group data.
     */
    @RequestMapping("/main/getDisSummary.json")
    public String getDisSummary(HttpSession session, ModelMap map) throws Exception {
    	
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
    	Map<String, Object> param = new HashMap<String, Object>();
    	
    	param.put("ROLES"	, session.getAttribute("ROLES"));
    	
		param.put("jobCd"	, userInfo.get("jobCd"));
		param.put("busniseId", userInfo.get("businessId"));
		
		// Prints every key and value of param to standard output, session values included. HashMap
		// iteration gives no fixed order, so the key order in the output can vary.
		System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
    	
    	List selectDisGroupList = mainViewService.selectDisGroup(param);
    	
    	map.put("tree", selectDisGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "/dsdsm/main/jsonData";
    }
    
    @RequestMapping("/main/getDisSummaryList.json")
    public String getDisSummaryList(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
		param.put("jobCd"	, userInfo.get("jobCd"));
		param.put("busniseId", userInfo.get("businessId"));
		
		System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
    	
		List selectDisGroupList = mainViewService.selectDisGroupList(param);
    	
    	map.put("tree", selectDisGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "jsonView";
    }
    
    /**
     * Same parameter set as getDisSummary: ROLES, jobCd and busniseId.
     */
    @RequestMapping("/main/getNoSummary.json")
    public String getNoSummary(HttpSession session, ModelMap map) throws Exception {
    	
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
    	Map<String, Object> param = new HashMap<String, Object>();
    	
    	param.put("ROLES"	, session.getAttribute("ROLES"));
    	
    	param.put("jobCd"	, userInfo.get("jobCd"));
		param.put("busniseId", userInfo.get("businessId"));
		
		System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
    	
    	List selectNoGroupList = mainViewService.selectNoGroup(param);
    	
    	// Each row is also written to standard output after the query, which no other handler
    	// does.
    	for(int i =0; i < selectNoGroupList.size(); i++) {
    		System.out.println(selectNoGroupList.get(i));
    	}
    	map.put("tree", selectNoGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "/dsdsm/main/jsonData";
    }
    
    /** 공개(openYn = Y) 항목만 조회, 세션 정보 없이 호출 가능 */
    @RequestMapping("/main/getNoSummaryPublic.json")
    public String getNoSummaryPublic(HttpSession session, ModelMap map) throws Exception {
    	
    	Map<String, Object> param = new HashMap<String, Object>();
    	
		param.put("openYn", "Y");
		
		System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
    	
    	// Uses the same selectNoGroup query as getNoSummary, but the map holds only openYn, with
    	// no ROLES, jobCd or busniseId.
    	List selectNoGroupList = mainViewService.selectNoGroup(param);
    	
    	map.put("tree", selectNoGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "/dsdsm/main/jsonData";
    }
    
    @RequestMapping("/main/getNoSummaryList.json")
    public String getNoSummaryList(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
    	param.put("jobCd"	, userInfo.get("jobCd"));
		param.put("busniseId", userInfo.get("businessId"));
		
		System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
    	
		List selectNoGroupList = mainViewService.selectNoGroupList(param);
    	
    	map.put("tree", selectNoGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "jsonView";
    }
    
    /**
     * Scopes the query by user identity instead of job code: deptId, userId and loginId from
     * userInfo, plus ROLES and busniseId.
     */
    @RequestMapping("/main/getScSummary.json")
    public String getScSummary(HttpSession session, ModelMap map) throws Exception {
    	
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
    	Map<String, Object> param = new HashMap<String, Object>();
    	
    	param.put("ROLES"	, session.getAttribute("ROLES"));
    	
    	param.put("deptId"	, userInfo.get("deptId"));
    	param.put("userId"	, userInfo.get("userId"));
    	param.put("loginId"	, userInfo.get("loginId"));
		param.put("busniseId", userInfo.get("businessId"));
		
		System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
    	
    	List selectScGroupList = mainViewService.selectScGroup(param);
    	
    	map.put("tree", selectScGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "/dsdsm/main/jsonData";
    }
    
    @RequestMapping("/main/getScSummaryList.json")
    public String getScSummaryList(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
    	Map userInfo = (Map) session.getAttribute("userInfo");
    	
    	// Unlike the other List handlers, this one also adds ROLES, and all five session values
    	// override request parameters with the same keys.
    	param.put("ROLES"	, session.getAttribute("ROLES"));
    	param.put("deptId"	, userInfo.get("deptId"));
    	param.put("userId"	, userInfo.get("userId"));
    	param.put("loginId"	, userInfo.get("loginId"));
		param.put("busniseId", userInfo.get("businessId"));
		
		System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
    	
		List selectScGroupList = mainViewService.selectScGroupList(param);
    	
    	map.put("tree", selectScGroupList);
    
    	map.put("result", "ok");
        map.put("msg", "");
        
        return "jsonView";
    }
    
    /**
     * Collects every session key the other handlers use. The business id goes under businessId
     * here, not busniseId as in the other handlers.
     */
    @RequestMapping("/main/getCmmJsonList.json")
    public String selectCmmJsonList(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception{

    	Map userInfo = (Map) session.getAttribute("userInfo");   
    	param.put("ROLES"		, session.getAttribute("ROLES"));
    	
    	param.put("deptId"		, userInfo.get("deptId"));
    	param.put("userId"		, userInfo.get("userId"));
    	param.put("loginId"		, userInfo.get("loginId"));
		param.put("businessId"	, userInfo.get("businessId"));
		param.put("jobCd"			, userInfo.get("jobCd"));

    	// Request parameters arrive as Strings, so the cast holds. Missing bounds default to 1 and
    	// 10. Example: pageStart=11 and pageEnd=20 give start=11 and end=20, and no page values
    	// give start=1 and end=10.
    	String pageStart = param.get("pageStart") == null ? "1" : (String)param.get("pageStart");
    	String pageEnd = param.get("pageEnd") == null ? "10" : (String)param.get("pageEnd");
    	// A non-numeric value such as pageStart=abc makes parseInt throw NumberFormatException
    	// before the query runs.
    	param.put("start", Integer.parseInt(pageStart));
    	param.put("end", Integer.parseInt(pageEnd));
    	
    	System.out.println("########################## Param Start ###############################");
		Set<String> s = param.keySet();
		Iterator<String> info = s.iterator();
		while (info.hasNext()) 
		{
			String key = info.next();
			key.equals("JsonList");
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
 
    	List selectCmmJsonList = mainViewService.selectCmmJsonList(param);
    
    	map.put("tree", selectCmmJsonList);
    	
    	map.put("result", "ok");
        map.put("msg", "");
        
		return "jsonView";
	}
    
    /**
     * Reads neither the session nor param and returns the mainContents view name as is.
     */
    @RequestMapping("/main/mainConents.do")
    public String mainContents(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
    	
    	return "mainContents";
    }
}
