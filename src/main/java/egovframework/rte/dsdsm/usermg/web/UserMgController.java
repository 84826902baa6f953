/*
 * Handles the user-management web requests. Page requests (.do) put code lists into the model,
 * some of them serialized to JSON strings, and return a view name. JSON requests call
 * UserMgService and return its "result" map through the jsonView view. Every write endpoint reads
 * the logged-in user's map from the session attribute userInfo and stamps its userId as modId, so
 * that attribute must already be in the session. modifyMyInfo.json also rebuilds the session copy
 * after a successful update, and selectUsers.json pairs a count query with a ranged list query to
 * page results.
 */
package egovframework.rte.dsdsm.usermg.web;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.usermg.service.UserMgService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class UserMgController {		

	Logger log = LogManager.getLogger();

	@Resource(name = "UserMgService")
	private UserMgService userMgService;
	
	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;
	
	@Resource(name = "CodeService")
	private CodeService codeService;

	/* 
	 *  내 정보 변경 결과    json : /usermg/modifyMyInfo.json
	 */
	@RequestMapping("/usermg/modifyMyInfo.json")
	public String modifyMyInfoResult(@RequestParam(value="jobCd")String[] jobCd ,@RequestParam Map<String, Object> param,HttpSession session , ModelMap map) throws Exception{

		// jobCd is bound separately as an array because the plain request-param map keeps one
		// value per name; storing the array lets the service receive every selected job code.
		param.put("jobCd", jobCd);
		
		Map userInfo = (Map)session.getAttribute("userInfo");
		// Both modId and userId are taken from the session, so this endpoint changes only the
		// caller's own record, whatever userId the request carried.
		param.put("modId", (String)userInfo.get("userId"));
		// 내 정보만 변경
		param.put("userId", (String)userInfo.get("userId"));
		// The service sets SUCCESS to true only when the update result holds a non-null CNT; that
		// flag decides below whether any session value is replaced.
		Map<String, Object> result = userMgService.modifyMyInfo(param);
		// userInfo 수정
		Map<String, Object> oldUserInfo =(Map<String, Object>) session.getAttribute("userInfo");
		// A new map replaces the session attribute instead of oldUserInfo being edited while its
		// key iterator is open.
		Map<String, Object> newUserInfo = new HashMap<String, Object>();
		/* 변경에 성공했을 때 변경된 key만 (권한은 직책/권한 변경 시) */
		List<String> changedKeys = new ArrayList<String>();
		// On failure changedKeys stays empty, so the loop copies every old value and the session
		// contents stay as they were.
		if(Boolean.TRUE.equals(result.get("SUCCESS"))){
			changedKeys.addAll(Arrays.asList("name", "email", "phone", "deptId", "rankCd", "dutyCd", "jobCd"));
			// role is refreshed only when the client reports a duty change, which is also the only
			// case in which the service deletes and re-inserts the role rows.
			if("true".equals(param.get("isDutyCdChanged"))) changedKeys.add("role");
		}
		
		// Only keys already in the session are visited, so a field the session never held is not
		// added. For example, email present in both session and param takes the new value, while a
		// changed key missing from param keeps its old value.
		Iterator<String> oldUserInfoIt= oldUserInfo.keySet().iterator();
		while(oldUserInfoIt.hasNext()){

			String oldUserInfoKey = oldUserInfoIt.next();
			
			/* session에 등록된 key값이 변경된 key중에 있을 경우 변경 */
			if(changedKeys.contains(oldUserInfoKey) && param.containsKey(oldUserInfoKey)){
				newUserInfo.put(oldUserInfoKey,param.get(oldUserInfoKey));
			/* 변경 대상이 아닌 경우 기존데이터 사용 */
			}else{
				newUserInfo.put(oldUserInfoKey,oldUserInfo.get(oldUserInfoKey));
			}
		}
		session.setAttribute("userInfo",newUserInfo);
		
		map.put("result", result);
		return "jsonView";	
	}

	/**
	 * Edits another user: unlike modifyMyInfo.json, userId comes from the request, only modId
	 * comes from the session, and the session copy is left alone.
	 */
	@RequestMapping("/usermg/modifyOtherInfo.json")
	public String modifyOtherInfoResult(@RequestParam(value="jobCd")String[] jobCd ,@RequestParam Map<String, Object> param,HttpSession session , ModelMap map) throws Exception{
		
		param.put("jobCd", jobCd);
		Map userInfo = (Map)session.getAttribute("userInfo");
		param.put("modId", (String)userInfo.get("userId"));
		Map<String, Object> result = userMgService.modifyMyInfo(param);
		map.put("result", result);
		return "jsonView";	
	}
	
	/* 
	 *  내 정보 변경 기본값 이동  : /usermg/modifyMyInfo.do
	 */
	@RequestMapping("/usermg/modifyMyInfo.do")
	public String modifyMyInfo(HttpSession session,ModelMap map) throws Exception{
		String result = "/dsdsm/usermg/modifyMyInfo";
		
		Map<String, Object> param = null;
		Map<String, Object> codeMap = null;
		List<Map<String, Object>> rankList = null;
		List<Map<String, Object>> dutyList = null;
		
		/* 직급코드 얻어오기
		 * 직급코드 lnCd= LN1000
		 */
		param = new HashMap<String,Object>();
		// Each getCode call reads one code group, and the LIST entry of the returned map is the
		// code list passed to the view.
		param.put("codeId","LN1000");
		codeMap = commonDataService.getCode(param);

		rankList = (List<Map<String, Object>>)codeMap.get("LIST");
		
		/* 직책코드 얻어오기
		 * 직책코드 lnCd= LN1200
		 */
		param = new HashMap<String,Object>();
		param.put("codeId", "LN1200");
		codeMap = commonDataService.getCode(param);

		dutyList = (List<Map<String, Object>>)codeMap.get("LIST");
		
		/* 부서코드 얻어오기 */
		List deptCodes = commonDataService.getDeptCode();
		
		// Department and job codes reach the page as JSON strings, while the rank and duty lists
		// are put into the model as lists.
		ObjectMapper mapper = new ObjectMapper();
		String deptCodesJsonStr = mapper.writeValueAsString(deptCodes);
		
		/* 업무코드 얻어오기 */
		List jobCds = codeService.getJobCdList();
		ObjectMapper mapper1 = new ObjectMapper();
		String jobCdsJsonStr = mapper1.writeValueAsString(jobCds);
		
		map.put("JOB_LIST", jobCdsJsonStr);
		map.put("RANK_LIST", rankList);
		map.put("DUTY_LIST", dutyList);
		map.put("DEPT_CODE", deptCodesJsonStr);
		
		return result;
		
	}

	/* 
	 *  비밀번호 변경 기본값 이동 : /usermg/modifyMyPassword.do
	 */
	
	@RequestMapping("/usermg/modifyMyPassword.do")
	public String modifyMyPassword() throws Exception {
		return "/dsdsm/usermg/modifyMyPassword";
	}


	/*
	 *  비밀번호 변경 결과    json : /usermg/modifyMyPassword.json
	 */
	
	@RequestMapping ("/usermg/modifyMyPassword.json")
	public String modifyMyPasswordResult(@RequestParam Map<String, String> param,HttpSession session,ModelMap map) throws Exception {
		// The form is expected to send current and modified. The service hashes current with
		// SHA-256, compares it with the stored hash, and only on a match stores the hash of
		// modified.
		Map userInfo = (Map)session.getAttribute("userInfo");
		param.put("modId", (String)userInfo.get("userId"));
		
		
		// userId is overwritten from the session, so only the caller's own password can be
		// changed.
		param.put("userId", (String)userInfo.get("userId"));
		
		Map<String, Object> result = userMgService.modifyMyPassword(param);
		
		map.put("result", result);
		return "jsonView";
	}
	

	/* 
	 *  사용자 리스트 기본값 이동  : /usermg/listUsers.do
	 */
	@RequestMapping("/usermg/listUsers.do")
	public String listUsers(ModelMap map) throws Exception{
		
		String result = "/dsdsm/usermg/listUsers";
		Map<String, Object> param = null;
		Map<String, Object> codeMap = null;
		List<Map<String, Object>> dutyList = null;
		List<Map<String, Object>> delList = null;
		List<Map<String, Object>> approvalList= null;
		// One blank-valued "all" option is put first in each of the three lists, so every filter
		// drop-down starts with an unfiltered choice; the same map instance is shared by all
		// three.
		Map<String, Object> dumpMap = new HashMap<String,Object>();
		
		dumpMap.put("optionText", "전체");
		dumpMap.put("optionValue", "");

		
		/* json파서 */
		ObjectMapper mapper = new ObjectMapper();
		String dutyListJsonStr, delListJsonStr, approvalListJsonStr;
		
		/* 직책코드 얻어오기
		 * 직책코드 lnCd= LN1200
		 */
		param = new HashMap<String,Object>();
		param.put("codeId", "LN1200");
		codeMap = commonDataService.getCode(param);
		dutyList = (List<Map<String, Object>>)codeMap.get("LIST");
		// add(0, …) changes the list returned by getCode in place, so that list must be mutable.
		dutyList.add(0, dumpMap);		
		dutyListJsonStr = mapper.writeValueAsString(dutyList);
		
		/* 회원탈퇴유무 코드 얻어오기 */
		param = new HashMap<String,Object>();
		param.put("codeId", "UR1100");
		
		codeMap = commonDataService.getCode(param);
		delList = (List<Map<String, Object>>) codeMap.get("LIST");
		delList.add(0, dumpMap);
		delListJsonStr = mapper.writeValueAsString(delList);
		
		/* 회원승인 여부 얻어오기 */
		param = new HashMap<String,Object>();
		param.put("codeId", "UR1000");
		codeMap = commonDataService.getCode(param);
		approvalList = (List<Map<String, Object>>)codeMap.get("LIST");
		approvalList.add(0,dumpMap);
		approvalListJsonStr = mapper.writeValueAsString(approvalList);
		
		
		map.put("DUTY_LIST", dutyListJsonStr);
		map.put("DEL_LIST", delListJsonStr);
		map.put("APPROVAL_LIST", approvalListJsonStr);
		
		return result;
	}

	/* 
	 *  사용자 리스트 json: /usermg/selectUsers.json
	 */
	@RequestMapping("/usermg/selectUsers.json") 
	public String selectUsers(@RequestParam HashMap<String, Object> param,ModelMap map) throws Exception{
	
		HashMap<Object , Object> pageinMap = new HashMap<Object,Object>();
		// pageNo and pageSize are required and arrive as strings. They are held as floats so the
		// division below rounds up instead of truncating.
		float pageNo =(float) Integer.parseInt((String)param.get("pageNo"));
		float pageSize =(float)Integer.parseInt((String)param.get("pageSize"));
		// The count uses the same filter parameters as the list query, before start and end are
		// added.
		int listCount = userMgService.selectUsersCnt(param);
		// For example, 45 users with pageSize 10 gives ceil(4.5) = 5 pages, and zero users gives 0
		// pages.
		int pageCount = (int) Math.ceil(listCount/pageSize);
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		// start and end are 1-based row bounds for the list query. pageNo 3 with pageSize 10 gives
		// start 21 and end 30.
		param.put("start", (int)((pageNo-1)*pageSize+1));
		param.put("end", (int)(pageNo*pageSize));
		
		List list = userMgService.selectUsers(param);
		map.put("list",list);
		map.put("page", pageinMap);
		return "jsonView";
	}
	

	/* 회원 승인 처리 : /usermg/approveUser.json
	 * @param map, param
	 * @return 회원 승인처리 성공여부( success : true/false) 메세지 (message : MESSAGE)
	 * 
	 */
	@RequestMapping("/usermg/approveUser.json")
	public String approveUser(@RequestParam HashMap<String, Object> param,ModelMap map,HttpSession session)throws Exception{
		
		// 회원승인 변경 및 조회
		Map userInfo = (Map)session.getAttribute("userInfo");
		param.put("modId", (String)userInfo.get("userId"));
		// The service deletes and re-inserts the user's role rows, then sets the approval flag and
		// removes CNT from the result before returning it.
		Map<String,Object> result = userMgService.approveUser(param);	
		map.put("result", result);
	   
		return "jsonView";
	}

	/* 회원 탈퇴 처리 : /usermg/removeUser.json
	 * @param map, param
	 * @return 회원 탈퇴처리 성공여부( success : true/false) 메세지 (message : MESSAGE)
	 * 
	 */
	@RequestMapping("/usermg/removeUser.json")
	public String removeUser(@RequestParam HashMap<String, String> param,ModelMap map,HttpSession session)throws Exception{		
		// 회원탈퇴 변경 및 조회
		Map userInfo = (Map)session.getAttribute("userInfo");
		param.put("modId", (String)userInfo.get("userId"));
		// A delYn of F marks a forced removal. The service runs the same update either way and
		// changes only the message wording.
		Map<String,Object> result = userMgService.removeUser(param);	
		map.put("result", result);
	   
			return "jsonView";
	}
	
	
	/* 타 사용자 정보 변경 페이지 접속 : /usermg/modifyOtherInfo.do
	 * @param collectedParam 대상 사용자 조회 조건
	 * @return 타 사용자 정보 변경 페이지 
	 * 
	 */
	@RequestMapping("/usermg/modifyOtherInfo.do")
	public String modifyOtherInfo(@RequestParam HashMap<String,String> collectedParam, HttpSession session,ModelMap map) throws Exception{
		
		String result = "/dsdsm/usermg/modifyOtherInfo";
		
		Map<String, Object> param = null;
		Map<String, Object> codeMap = null;
		List<Map<String, Object>> rankList = null;
		List<Map<String, Object>> dutyList = null;
		
		/* 직급코드 얻어오기
		 * 직급코드 lnCd= LN1000
		 */
		param = new HashMap<String,Object>();
		param.put("codeId","LN1000");
		codeMap = commonDataService.getCode(param);

		rankList = (List<Map<String, Object>>)codeMap.get("LIST");
		
		/* 직책코드 얻어오기
		 * 직책코드 lnCd= LN1200
		 */
		param = new HashMap<String,Object>();
		param.put("codeId", "LN1200");		
		// Unlike modifyMyInfo.do, the duty codes here come from getCodeWithshtnm.
		codeMap = commonDataService.getCodeWithshtnm(param);

		dutyList = (List<Map<String, Object>>)codeMap.get("LIST");
		
		/* 부서코드 얻어오기 */
		List deptCodes = commonDataService.getDeptCode();
		
		ObjectMapper mapper = new ObjectMapper();
		String deptCodesJsonStr = mapper.writeValueAsString(deptCodes);
		
		/* 사용자 정보 가져오기 .*/
		Map<String, Object> userInfo = userMgService.selectUserInfo(collectedParam);
		
		/* 업무코드 얻어오기 */
		List jobCds = codeService.getJobCdList();
		ObjectMapper mapper1 = new ObjectMapper();
		String jobCdsJsonStr = mapper1.writeValueAsString(jobCds);
		
		map.put("JOB_LIST", jobCdsJsonStr);
		map.put("RANK_LIST", rankList);
		map.put("DUTY_LIST", dutyList);
		map.put("DEPT_CODE", deptCodesJsonStr);		
		// userInfo is the target user looked up from the request parameters, not the session user.
		// It is null when the DAO finds nothing, and with an oracle database its comma-joined
		// jobCdStr has been turned into a jobCd array.
		map.put("userInfo", userInfo);
		
		
		
		
		
		return result;
	}



	/* 임시비밀번호 확인 : /usermg/viewTempPassword.do
	 * @param map, param
	 * @return 임시비밀번호 확인 페이지
	 * 
	 */
	@RequestMapping("/usermg/viewTempPassword.do")
	public String viewTempPassword(@RequestParam HashMap<String,String> param, ModelMap map)throws Exception{
		String result = "/dsdsm/usermg/viewTempPassword";
		
		//임시비밀번호 및 계정이름
		Map<String, Object> userInfo = userMgService.selectUserResetPassword(param);
		// The service returns the ONE entry of the DAO result, or null when the DAO returns null.
		map.put("userInfo", userInfo);
		
		return result;
	}

	@RequestMapping("/usermg/emergencyContact.do")
	public String emergencyContact() throws Exception{
		return "/dsdsm/usermg/emergencyContact";
	}
	@RequestMapping("/usermg/orgChart.do")
	public String orgChart(@RequestParam HashMap<String,String> param, ModelMap map)throws Exception{		

		/* 조직도 가져오기 */
		String deptLineInfo = EgovProperties.getProperty("Globals.deptLineInfo");
		// The org chart data is read from the Globals.deptLineInfo property rather than from the
		// database.
		map.put("deptLineInfo", deptLineInfo);
		
		return "/dsdsm/usermg/orgChart";
	}
}
