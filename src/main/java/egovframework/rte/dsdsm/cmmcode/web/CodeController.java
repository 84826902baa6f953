/*
 * Serves the code-group and code management screens and their AJAX endpoints. Screen mappings
 * return a JSP view path. List endpoints first count rows through CodeService, then turn pageNo
 * and pageSize into a 1-based inclusive start/end window, and return the rows with a paging
 * summary under the "jsonView" view name. Edit endpoints choose register, update or delete from
 * the gbn parameter. Handlers add start and end to the same parameter map that @RequestParam
 * collected, so the service receives the filters and the window together.
 */
package egovframework.rte.dsdsm.cmmcode.web;

import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;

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
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 코드관리 화면을 위한 Controller
 */
@Controller
public class CodeController {

	@Resource(name = "CmmService")
	private CmmService CmmService;
	
	/**
	 * Every handler below hands its data work to this service, which is resolved by the bean name
	 * "CodeService".
	 */
	@Resource(name = "CodeService")
	private CodeService CodeService;
	
	/*
	 * 코드그룹 관리 화면
	 */
	@RequestMapping(value="/cmmcode/codeGenList.do")
	public String codeGenList(){
		return "/dsdsm/cmmcode/codeGenList";
	}
	
	/*
	 * 코드 관리 화면
	 */
	@RequestMapping(value="/cmmcode/codeList.do")
	public String codeList(){
		return "/dsdsm/cmmcode/codeList";
	}
	
	/*
	 * 코드그룹 등록 화면
	 */
	@RequestMapping(value="/cmmcode/codeGenReg.do")
	public String codeGenReg(){
		return "/dsdsm/cmmcode/codeGenReg";
	}
	
	/*
	 * 코드 등록
	 */
	@RequestMapping(value="/cmmcode/codeReg.do")
	public String codeReg(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model) throws Exception{
		// The count comes first so that one window can request every group: start 1 and end
		// listCount, so 7 groups fetch rows 1 to 7 for the registration page.
		int listCount = CodeService.getCodeGenListCount(param);
		param.put("start", 1);
		param.put("end",  listCount);
		
		List list = CodeService.getCodeGenList(param);
		model.put("codeGenList", list);
		// Echoes the incoming codeid, which is null when the request did not send one.
		model.put("codeid", param.get("codeid"));
		
		return "/dsdsm/cmmcode/codeReg";
	}
	
	/*
	 * 코드그룹 리스트 조회
	 */
	@RequestMapping(value="/cmmcode/getCodeGenList.do")
	public String getCodeGenList(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
		HashMap<Object, Object> pageinMap = new HashMap<Object, Object>();
		
		// Both values are read straight from the request, so a missing one throws
		// NullPointerException and a non-numeric one throws NumberFormatException. They are
		// widened to float so the division below is not integer division.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		int listCount = CodeService.getCodeGenListCount(param);
		// Float division and then ceiling: 25 rows at pageSize 10 gives 2.5, which rounds up to 3
		// pages, while 20 rows gives exactly 2.
		int pageCount = (int)Math.ceil(listCount / pageSize);
		
		// The summary stores pageNo and pageSize as floats, for example 2.0, and stores the two
		// counts as ints.
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		// The cast applies only to pageNo - 1, so the product stays float: pageNo 2 and pageSize
		// 10 give start 11.0 and end 20.0.
		param.put("start", (int)(pageNo - 1) * pageSize + 1);
		param.put("end",  (int)pageNo * pageSize);
		
		// The service receives the same map, which now holds the filter parameters plus start and
		// end.
		List list = CodeService.getCodeGenList(param);
		model.put("list", list);
		model.put("page", pageinMap);
		return "jsonView";
	}
	
	/*
	 * 코드그룹 상세 조회
	 */
	@RequestMapping(value="/cmmcode/codeGenView.do")
	public String codeGenView(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, Model model, HttpSession session) throws Exception{

		// The detail is passed to the view as a List under "list", not as a single object.
		List list = CodeService.getCodeGenView(param);
		model.addAttribute("list",	list);
		
		return "/dsdsm/cmmcode/codeGenView";
	}
	
	/*
	 * 코드그룹 상세 리스트 조회
	 */
	@RequestMapping(value="/cmmcode/getCodeGenDetailList.do")
	public String getCodeGenDetailList(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
		HashMap<Object, Object> pageinMap = new HashMap<Object, Object>();
		
		// Same paging steps as getCodeGenList, but counted and fetched through the detail-list
		// queries. The count runs before start and end are added, so it sees only the filters.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		int listCount = CodeService.getCodeGenDetailListCount(param);
		int pageCount = (int)Math.ceil(listCount / pageSize);
		
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		param.put("start", (int)(pageNo - 1) * pageSize + 1);
		param.put("end",  (int)pageNo * pageSize);
		
		List list = CodeService.getCodeGenDetailList(param);
		model.put("list", list);
		model.put("page", pageinMap);
		
		return "jsonView";
	}
	
	/*
	 * 코드 리스트 조회
	 */
	@RequestMapping(value="/cmmcode/getCodeList.do")
	public String getCodeList(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
		HashMap<Object, Object> pageinMap = new HashMap<Object, Object>();
		
		// Same paging steps again for the code list, using the code-level count and list queries.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		int listCount = CodeService.getCodeListCount(param);
		int pageCount = (int)Math.ceil(listCount / pageSize);
		
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		param.put("start", (int)(pageNo - 1) * pageSize + 1);
		param.put("end",  (int)pageNo * pageSize);
		
		List list = CodeService.getCodeList(param);
		model.put("list", list);
		model.put("page", pageinMap);
		
		return "jsonView";
	}
	
	/*
	 * 코드 상세 조회
	 */
	@RequestMapping(value="/cmmcode/codeView.do")
	public String codeView(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, Model model, HttpSession session) throws Exception{
		List list = CodeService.getCodeView(param);
		model.addAttribute("list",	list);
		return "/dsdsm/cmmcode/codeView";
	}

	/*
	 * 코드그룹 중복 체크
	 */
	@RequestMapping(value="/cmmcode/checkCodeId.json")
	public String checkCodeId(@RequestParam Map<String,String> param, ModelMap map) throws Exception{
		// The submitted parameters go to the service unchanged, and its result map is returned
		// as-is under "result".
		Map<String, Object> result = CodeService.checkCodeId(param);
		
		map.put("result", result);
		
		return "jsonView";
	}
	
	/*
	 * 코드 중복 체크
	 */
	@RequestMapping(value="/cmmcode/checkCode.json")
	public String checkCode(@RequestParam Map<String,String> param, ModelMap map) throws Exception{
		Map<String, Object> result = CodeService.checkCode(param);
		
		map.put("result", result);
		
		return "jsonView";
	}
	
	/*
	 * 코드그룹 편집 (gbn: S 등록, U 수정, D 삭제)
	 */
	@RequestMapping(value="/cmmcode/codeGenEdit.json")
	public String codeGenEdit(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception{
		Map<String, Object> result = null;
		// gbn chooses the operation: S registers, U updates and D deletes. Any other value, or no
		// gbn, runs nothing and answers with a null result.
		if("S".equals(param.get("gbn"))){
			result = CodeService.codeGenReg(param);
		}else if("U".equals(param.get("gbn"))){
			result = CodeService.codeGenEdit(param);
		}else if("D".equals(param.get("gbn"))){
			result = CodeService.codeGenDel(param);
		}
		
		map.put("result", result);
		// codeid is echoed from the request in every case, including when no operation ran.
		map.put("codeid", param.get("codeid"));
		
		return "jsonView";
	}
	
	/*
	 * 코드 편집 (gbn: S 등록, U 수정, D 삭제)
	 */
	@RequestMapping(value="/cmmcode/codeEdit.json")
	public String codeEdit(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception{
		Map<String, Object> result = null;
		// Same dispatch as codeGenEdit, using the code-level service calls. Both codeid and code
		// are echoed so the caller can identify the affected row.
		if("S".equals(param.get("gbn"))){
			result = CodeService.codeReg(param);
		}else if("U".equals(param.get("gbn"))){
			result = CodeService.codeEdit(param);
		}else if("D".equals(param.get("gbn"))){
			result = CodeService.codeDel(param);
		}
		
		map.put("result", result);
		map.put("codeid", param.get("codeid"));
		map.put("code", param.get("code"));
		
		return "jsonView";
	}
	
	/*
	 * 직종코드 조회
	 */
	@RequestMapping(value="/cmmcode/getJobCdList.json")
	public String getJobCdList(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
		
		// The request parameters are not used here; the job code list is fetched without filters.
		List list = CodeService.getJobCdList();
		model.put("list", list);
		return "jsonView";
	}
}
