/*
 * Serves the issue-management screens through Spring MVC. The page handlers fill the model with
 * code lists from CmmService and return a view path. The list, register, edit and delete endpoints
 * pass the request parameters to issuesService and return the jsonView view with the service's
 * result in the model. The list endpoint turns pageNo and pageSize into a row range for the
 * service. The Excel export runs the same service query with a fixed range and streams an .xls
 * workbook straight to the response.
 */
package egovframework.rte.dsdsm.issues.web;

import com.ibm.icu.text.SimpleDateFormat;

import egovframework.rte.cmmn.util.StringUtil;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmmcheck.util.ParamInfoUtil;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.issues.service.issuesService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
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
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Holds only the injected beans and the logger as fields, so no request data carries over between
 * calls.
 */
@Controller
public class issuesController {
	
	/**
	 * Used only by the edit and view pages, to read duty-code permission flags for the current
	 * session.
	 */
	@Resource(name = "ParamInfoUtil")
	private ParamInfoUtil	paramInfoUtil;				// UTIL 객체
	
	@Resource(name = "StringUtil")
	private StringUtil 		StringUtil;
	
	@Resource(name="CmmService")
	private CmmService CmmService;
	
	@Resource(name="CommonDataService")
	private CommonDataService commonDataService;
	
	@Resource(name="CodeService")
	private CodeService codeService;
	
	@Resource(name = "issuesService")
	private issuesService issuesService;
	
	/**
	 * getLogger() without arguments names the logger after the calling class.
	 */
	private Logger		log	= LogManager.getLogger();
	
	// 01. 이슈 관리 리스트 페이지
	@RequestMapping("/issues/issuesList.do")
	public String issuesList(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		
		// One map serves all three lookups; only the codeId value changes between calls.
		HashMap<Object, Object> code_map = new HashMap();
				
		// 중요도 / 심각도 / 추가여부
		code_map.put("codeId", "isus01");
		// Each code list is stored under its own code id, so the view looks it up by that name.
		model.addAttribute("isus01", CmmService.getCmmDitcList(code_map));

		code_map.put("codeId", "isus02");
		model.addAttribute("isus02", CmmService.getCmmDitcList(code_map));
		
		code_map.put("codeId", "sts010");
		model.addAttribute("sts010", CmmService.getCmmDitcList(code_map));
		
		return "/dsdsm/issues/issuesList";
	}
	
	// 02. 이슈 관리 리스트 JSON
	@RequestMapping("/issues/getIssuesList.do")
	public String getIssuesList(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception {
		
		HashMap<Object, Object> pageinMap = new HashMap();
		// Parsed as int and then widened to float so the page-count division below keeps its
		// fraction. A missing pageNo or pageSize makes toString throw NullPointerException, and a
		// non-numeric value throws NumberFormatException.
		float pageNo = Integer.parseInt( request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt( request.getParameter("pageSize").toString());
		
		// The count runs before start and end are added to param, so only the search filters shape
		// it.
		int listCount = issuesService.getIssuesListCount(param);
		
		// With 25 rows and pageSize 10 this gives 2.5, rounded up to 3 pages; 0 rows gives 0
		// pages.
		int pageCount = (int)Math.ceil(listCount/pageSize);
		
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		// The (int) cast binds only to pageNo-1, and multiplying by the float pageSize makes start
		// and end Float values. For example, pageNo 2 with pageSize 10 gives start 11.0 and end
		// 20.0, a 1-based range of ten rows.
		param.put("start", (int) (pageNo-1) * pageSize +1);
		param.put("end", (int) pageNo * pageSize);
		
		List list = issuesService.getIssuesList(param);
		
		log.debug(list.toString());
		
		// The rows go under list and the paging numbers under page; pageNo and pageSize are stored
		// there as Float values.
		model.put("list", list);
		model.put("page", pageinMap);
		
		return "jsonView";
	}
	
	// 03. 이슈 관리 등록 페이지
	@RequestMapping("/issues/issuesReg.do")
	public String issuesReg(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		
		// The map keeps roleId when codeId is added, so the three code-list lookups also receive
		// roleId SYSMANAGER.
		HashMap<Object, Object> code_map = new HashMap();
		
		// authority and authority2 hold getAuthority results for two different role ids.
		code_map.put("roleId", "MANAGER000");
		model.addAttribute("authority", CmmService.getAuthority(code_map));
		
		code_map.put("roleId", "SYSMANAGER");
		model.addAttribute("authority2", CmmService.getAuthority(code_map));
		
		// 중요도 / 심각도 / 추가여부
		code_map.put("codeId", "isus01");
		model.addAttribute("isus01", CmmService.getCmmDitcList(code_map));

		code_map.put("codeId", "isus02");
		model.addAttribute("isus02", CmmService.getCmmDitcList(code_map));
		
		code_map.put("codeId", "sts010");
		model.addAttribute("sts010", CmmService.getCmmDitcList(code_map));
		
		return "/dsdsm/issues/issues_reg";
	}
	
	// 04. 이슈 관리 등록 프로세스
    @RequestMapping("/issues/issuesReg.json")
    public String issueskDBreg(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {

        // The map returned by the service is modified below, so it must be non-null and mutable.
        Map<String,Object> result = null;
        
        log.debug(param.get("gbn"));
        result = issuesService.issueskDBreg(param);
        // issuesSno is read from param after the service call, so any value the service stores in
        // param is what the client receives.
        result.put("issuesSno",param.get("issuesSno"));
        log.debug(result.toString());
        map.put("result",result);
        return "jsonView";
    }
	
    
	// 05. 이슈 관리 수정 페이지
	@RequestMapping("/issues/issuesEdit.do")
	public String issueskEdit(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, Model model, HttpSession session, ModelMap map) throws Exception {
		
		log.debug("/issues/issuesEdit.do");

		// 중요도 / 심각도 / 추가여부
		map.put("codeId", "isus01");
		// map is the handler's ModelMap, so the codeId set before each lookup also becomes a model
		// entry visible to the view.
		model.addAttribute("isus01", CmmService.getCmmDitcList(map));

		map.put("codeId", "isus02");
		model.addAttribute("isus02", CmmService.getCmmDitcList(map));
		
		map.put("codeId", "sts010");
		model.addAttribute("sts010", CmmService.getCmmDitcList(map));
		
		// The raw request parameters select the issue, and the result is handed to the view as a
		// list.
		List list = issuesService.issuesView(param);

		model.addAttribute("list",list);
		
		// A session without userInfo leaves userInfos null, and the get call below then throws
		// NullPointerException.
		Map userInfos = (Map) session.getAttribute("userInfo");	// 정보 가져옴
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0130040000000");
 
		String dutyCd = (String) userInfos.get("dutyCd");
		
		String lolCheck = (String) checkInfoG.get("lolId");
		String insertCheck = (String) checkInfoG.get("insertYn");
		String readCheck = (String) checkInfoG.get("readYn");
		String updateCheck = (String) checkInfoG.get("updateYn");
		String deleteCheck = (String) checkInfoG.get("deleteYn");

		// regYn always reaches the view as an empty string.
		model.addAttribute("regYn","");

		return "/dsdsm/issues/issues_edit";
	}
	
	// 06. 이슈 관리 수정 프로세스

    @RequestMapping("/issues/issuesEdt.json")
    public String issueskDBedt(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {

        Map<String,Object> result = null;
        
        log.debug(param.get("gbn"));
        // Mirrors the register endpoint: the service result is returned with issuesSno copied from
        // param after the call.
        result = issuesService.issueskDBedt(param);
        result.put("issuesSno",param.get("issuesSno"));
        log.debug(result.toString());
        map.put("result",result);
        return "jsonView";
    }
    
    // 07. 이슈 관리 상세 페이지
	@RequestMapping("/issues/issuesView.do")
	public String issueskView(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, Model model, HttpSession session, ModelMap map) throws Exception {
		
		log.debug("/issues/issuesView.do");
		
		// 중요도 / 심각도 / 추가여부
		map.put("codeId", "isus01");
		model.addAttribute("isus01", CmmService.getCmmDitcList(map));

		map.put("codeId", "isus02");
		model.addAttribute("isus02", CmmService.getCmmDitcList(map));
		
		map.put("codeId", "sts010");
		model.addAttribute("sts010", CmmService.getCmmDitcList(map));
		
		// Same lookup as the edit page; only the returned view path differs.
		List list = issuesService.issuesView(param);
		model.addAttribute("list",list);
		
		Map userInfos = (Map) session.getAttribute("userInfo");	// 정보 가져옴
		Map checkInfoG = paramInfoUtil.dutyCode(session, "0130040000000");
 
		String dutyCd = (String) userInfos.get("dutyCd");
		
		String lolCheck = (String) checkInfoG.get("lolId");
		String insertCheck = (String) checkInfoG.get("insertYn");
		String readCheck = (String) checkInfoG.get("readYn");
		String updateCheck = (String) checkInfoG.get("updateYn");
		String deleteCheck = (String) checkInfoG.get("deleteYn");

		model.addAttribute("regYn","");

		return "/dsdsm/issues/issues_view";
	}
	
	// 08. 이슈 관리 삭제 프로세스
    @RequestMapping("/issues/issuesDelete.json")
    public String issuesDelete(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map) throws Exception {

        Map<String,Object> result = null;
        
        log.debug(param.get("gbn"));
        // Follows the same pattern as register and edit, with issuesSno taken from param after the
        // service runs.
        result = issuesService.issuesDelete(param);
        result.put("issuesSno",param.get("issuesSno"));
        log.debug(result.toString());
        map.put("result",result);
        return "jsonView";
    }
    
    // 09. 이슈 관리 엑셀 다운로드
    @RequestMapping("/issues/issuesExcelDown.json")
    public void issuesExcelDown(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, HttpServletResponse response, ModelMap model, HttpSession session) throws Exception {
    	log.debug(":::::::::: issuesExcelDown");
		
		// The yyyyMMdd_HHmmss stamp gives each download a file name that is distinct to the
		// second.
		Date d= new Date();
		SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd_HHmmss");
		String dates=sdf.format(d);
		
		
		// Only the nine search filters are copied from the request, so no other parameter reaches
		// the query.
		HashMap<Object, Object> chgPrm = new HashMap();
		String businessName =(String)param.get("businessName");
		String taskOrderName =(String)param.get("taskOrderName");
		String issuesTitle =(String)param.get("issuesTitle");
		String issuesSeverasc =(String)param.get("issuesSeverasc");
		String issuesImportanceSc =(String)param.get("issuesImportanceSc");
		String issuesStatusSc =(String)param.get("issuesStatusSc");
		String isOcTime =(String)param.get("isOcTime");
		String isEsime =(String)param.get("isEsime");
		String isClTime =(String)param.get("isClTime");
		
		chgPrm.put("businessName", businessName);
		chgPrm.put("taskOrderName", taskOrderName);
		chgPrm.put("issuesTitle", issuesTitle);
		chgPrm.put("issuesSeverasc", issuesSeverasc);
		chgPrm.put("issuesImportanceSc", issuesImportanceSc);
		chgPrm.put("issuesStatusSc", issuesStatusSc);
		chgPrm.put("isOcTime", isOcTime);
		chgPrm.put("isEsime", isEsime);
		chgPrm.put("isClTime", isClTime);
		// start 1 and end 999 limit the export to the first 999 rows of the service's result,
		// whatever page the screen shows.
		chgPrm.put("start",1);
		chgPrm.put("end",999);
		
	    List list = issuesService.getIssuesList(chgPrm);
	    
		String fileNm = "issuesList_Excel_"+dates+".xls";
		
		//새 워크북을 생성한다.
		HSSFWorkbook workbook = new HSSFWorkbook();

		//새 시트를 생성한다.
		HSSFSheet sheet1 = workbook.createSheet("근태현황");
		
		workbook.createDataFormat(); 
		
		Row row = null;
		Cell cell = null;
		
		// The header sits in row 0 and columns 1 to 13, leaving column 0 empty; data rows use the
		// same column indices.
		row = sheet1.createRow((short) 0);
		cell = row.createCell((short) 1);
		cell.setCellValue("번호");
		cell = row.createCell((short) 2);
		cell.setCellValue("사업(요구사항)명칭");
		cell = row.createCell((short) 3);
		cell.setCellValue("요구사항");
		cell = row.createCell((short) 4);
		cell.setCellValue("중요 Task");
		cell = row.createCell((short) 5);
		cell.setCellValue("중요도");
		cell = row.createCell((short) 6);
		cell.setCellValue("긴급성");
		cell = row.createCell((short) 7);
		cell.setCellValue("진행여부");
		cell = row.createCell((short) 8);
		cell.setCellValue("이슈 발생일자");
		cell = row.createCell((short) 9);
		cell.setCellValue("이슈제목");
		cell = row.createCell((short) 10);
		cell.setCellValue("이슈발생내용");
		cell = row.createCell((short) 11);
		cell.setCellValue("이슈 종료예정 일자");
		cell = row.createCell((short) 12);
		cell.setCellValue("이슈 종료일자");
		cell = row.createCell((short) 13);
		cell.setCellValue("해결 및 방안");
		
		
		// rowIdx is incremented before each createRow, so data starts at row 1, directly below the
		// header.
		int rowIdx = 0;
		
		for (int i = 0; i < list.size(); i++) {
			Map<Object, Object> listData = (Map<Object, Object>)list.get(i);
			rowIdx++;
			row = sheet1.createRow((short) rowIdx);
			cell = row.createCell((short) 1);
			// sno is converted with toString, so a row whose sno is null throws
			// NullPointerException and the download fails.
			cell.setCellValue( listData.get("sno").toString() );
			cell = row.createCell((short) 2);
			cell.setCellValue( (String)listData.get("businessIdName") );
			cell = row.createCell((short) 3);
			// String concatenation prints a null part as "null", so requirementsName A with no
			// businessTaskName gives "A(null)".
			cell.setCellValue( (String)listData.get("requirementsName")+"("+listData.get("businessTaskName")+")" );
			cell = row.createCell((short) 4);
			cell.setCellValue( (String)listData.get("projectName")+"("+listData.get("takeName")+")" );
			cell = row.createCell((short) 5);
			cell.setCellValue( (String)listData.get("issuesSeveralNm") );
			cell = row.createCell((short) 6);
			cell.setCellValue( (String)listData.get("issuesImportanceNm") );
			cell = row.createCell((short) 7);
			cell.setCellValue( (String)listData.get("issuesStatusNm") );
			cell = row.createCell((short) 8);
			cell.setCellValue( (String)listData.get("issuesOccurrenceTime") );
			cell = row.createCell((short) 9);
			cell.setCellValue( (String)listData.get("issuesTitle") );
			cell = row.createCell((short) 10);
			// Only the &nbsp; entity is removed; other markup in the text stays. A null
			// issuesDescriptionExcel throws on toString.
			cell.setCellValue( listData.get("issuesDescriptionExcel").toString().replace("&nbsp;","") );
			cell = row.createCell((short) 11);
			cell.setCellValue( (String)listData.get("issuesEstimatedTime") );
			cell = row.createCell((short) 12);
			cell.setCellValue( (String)listData.get("issuesClosingTime") );
			cell = row.createCell((short) 13);
			// A null issuesWorkaroundExcel also throws on toString.
			cell.setCellValue( listData.get("issuesWorkaroundExcel").toString().replace("&nbsp;","") );

		}
		
		try{

			// The content type and attachment header are set before getOutputStream, so they reach
			// the client ahead of the workbook bytes.
			response.setContentType("Application/Msexcel");//컨텐츠 타입은 엑셀
			response.setHeader("Content-Disposition", "ATTachment; Filename="+ fileNm);
			
			OutputStream fileOut = response.getOutputStream();
			workbook.write(fileOut);
			fileOut.close();

		}catch(FileNotFoundException e){
			// FileNotFoundException must stay ahead of IOException, its superclass, or the code
			// does not compile. Errors are only printed, so the request ends without an exception
			// reaching Spring.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	    
	}
	
}
