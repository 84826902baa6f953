/*
 * Serves the cfroom management screens: plain page requests return view names, while the list and
 * edit endpoints answer as JSON through the "jsonView" view. Listing first counts the matching
 * rows, then asks the service for one start/end row window. The registration and edit forms get
 * the area code list looked up under code CF1000. The view and edit pages both load the room
 * record and its attached files from the same request parameters. All writes go through one
 * endpoint that picks insert, update or delete by the gbn parameter.
 */
package egovframework.rte.dsdsm.cfroom.management.web;

import egovframework.rte.dsdsm.cfroom.management.service.CfManageService;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmm.util.DisFileMng;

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

@Controller
public class CfManageController {
	
	@Resource(name = "CfManageService")
	private CfManageService CfManageService;

	@Resource(name = "CmmService")
	private CmmService CmmService;
	
	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;
	
	@Resource(name = "DisFileMng")
	private DisFileMng disFileMng;
	
	
	@RequestMapping("/cfroom/management/cfroomList.do")
	public String cfroomList() {
		
		return "/dsdsm/cfroom/management/cfroomList";
	}
	
	/**
	 * The registration form gets the CF1000 code list as its "area" attribute.
	 */
	@RequestMapping("/cfroom/management/cfroomReg.do")
	public String cfroomReg(ModelMap model) throws Exception{
		
		HashMap<Object,Object> map = new HashMap<Object,Object>();
		//지역 불러오기
		map.put("codeId","CF1000");
		model.addAttribute("area", CmmService.getCmmDitcList(map));
			
		return "/dsdsm/cfroom/management/cfroomReg";
	}
	
	/**
	 * pageNo and pageSize must be present and numeric in the request, or the parsing below throws
	 * before any query runs.
	 */
	@RequestMapping("/cfroom/management/getCfroomList.do")
	public String getCfroomList(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
		
		
		HashMap<Object,Object> pageinMap = new HashMap<Object,Object>();
		
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		int listCount = CfManageService.getCfroomListCount(param);
		// The division is done in float so a partial last page still counts: 25 rows at pageSize
		// 10 gives 2.5, rounded up to 3 pages, and zero rows gives 0 pages.
		int pageCount = (int)Math.ceil(listCount / pageSize);
		
		pageinMap.put("pageNo",pageNo);
		pageinMap.put("pageSize",pageSize);
		pageinMap.put("pageCount",pageCount);
		pageinMap.put("listCount",listCount);
		
		// The window is 1-based and inclusive: pageNo 3 with pageSize 10 gives start 21 and end
		// 30. Because pageSize is a float, both values are stored as Float objects.
		param.put("start", (int)(pageNo - 1) * pageSize + 1);
		param.put("end", (int)pageNo * pageSize);

		List list = CfManageService.getCfroomList(param);
		model.put("list", list);

		model.put("page",pageinMap);

		return "jsonView";
	}
	
	/**
	 * gbn chooses the action: "S" inserts, "U" updates and "D" deletes. Any other value leaves
	 * result null, and null is what is sent back.
	 */
	@RequestMapping("/cfroom/management/cfroomEdit.json")
	public String cfroomEditJ(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap map) throws Exception{
		Map<String,Object> result = null;
		
		if("S".equals(param.get("gbn"))) {//추가				
			String _atchFileId = "";	
			// Files in the request are stored with the CFRM_ prefix, and the returned id goes onto
			// the new room record as disAddFileId.
			_atchFileId = disFileMng.fileUpload("CFRM_", request);
			param.put("disAddFileId", _atchFileId);

			result = CfManageService.cfroomReg(param);
			
			// The value the service reports under CNT is sent back to the client as cfno.
			param.put("cfno",result.get("CNT"));
			
		}else if("U".equals(param.get("gbn"))){//수정
			// fileDelete runs against the request before the new upload is stored. disAddFileId is
			// only replaced when the upload returns an id; otherwise the parameter stays as the
			// request sent it.
			disFileMng.fileDelete(request);
			
			String _atchFileId = "";	
			_atchFileId = disFileMng.fileUpload("CFRM_", request);
			System.out.println(_atchFileId);

			if(_atchFileId != null) {
				param.put("disAddFileId", _atchFileId);
			}

			result = CfManageService.cfroomEdit(param);
			
		}else if("D".equals(param.get("gbn"))){//삭제
				
			result = CfManageService.cfroomDel(param);
			
		}
		
		map.put("result",result);
		// For updates and deletes, cfno is only echoed from the request parameters.
		map.put("cfno", param.get("cfno"));
		
		return "jsonView";
	}
	
	@RequestMapping("/cfroom/management/cfroomView.do")
	public String cfroomView(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, Model model, HttpSession session) throws Exception{
		
		List list = CfManageService.getCfroomView(param);
		model.addAttribute("list", list);
		
		//첨부파일 불러오기
		model.addAttribute("fileList", CfManageService.selectAtchFileList(param));

		return "/dsdsm/cfroom/management/cfroomView";
	}
	
	
	/**
	 * The edit page gets the same room record and file list as the view page, plus the CF1000 area
	 * list for its choices.
	 */
	@RequestMapping("/cfroom/management/cfroomEdit.do")
	public String cfroomEdit(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, Model model, HttpSession session) throws Exception{
		
		//값 불러오기
		List list = CfManageService.getCfroomView(param);
		model.addAttribute("list", list);
		
		//첨부파일 불러오기
		model.addAttribute("fileList", CfManageService.selectAtchFileList(param));
		

		HashMap<Object,Object> map = new HashMap<Object,Object>();
		//지역 불러오기
		map.put("codeId","CF1000");
		model.addAttribute("area", CmmService.getCmmDitcList(map));

		return "/dsdsm/cfroom/management/cfroomEdit";
	}
	
}
