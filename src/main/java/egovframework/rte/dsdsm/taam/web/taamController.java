/*
 * Serves a per-person summary list (name, department and six count columns) as paged JSON and as
 * an .xls download. getTaamList asks taamService for the total matching the request parameters,
 * derives paging figures from pageNo and pageSize, then fetches the rows between start and end.
 * The download copies four search fields into a fresh map, requests rows 1 to 999, and writes them
 * with Apache POI into a one-sheet workbook streamed as an attachment.
 */
package egovframework.rte.dsdsm.taam.web;

import com.ibm.icu.text.SimpleDateFormat;

import egovframework.rte.cmmn.util.StringUtil;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmmcheck.util.ParamInfoUtil;
import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.dsdsm.taam.service.taamService;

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
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class taamController {
	@Resource(name = "ParamInfoUtil")
	private ParamInfoUtil paramInfoUtil;
	
	@Resource(name = "StringUtil")
	private StringUtil StringUtil;
	
	@Resource(name = "CmmService")
    private CmmService CmmService;
    
    @Resource(name="CommonDataService")
	private CommonDataService commonDataService;
    
    @Resource(name = "CodeService")
	private CodeService codeService;
    
    @Resource(name = "taamService")
	private taamService taamService;

    private Logger log = LogManager.getLogger();
    
	/**
	 * 근태현황 리스트 화면
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/taam/taamList.do")
	public String taamList(HttpServletRequest request, Model model, HttpSession session) throws Exception{
		
		
		return "/dsdsm/taam/taamList";
	}
	
	/**
	 * 근태현황 리스트 (페이징)
	 * @param param
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/taam/getTaamList.do")
	public String getTaamList(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception{
		// Paging figures returned to the client under "page", kept apart from param so the queries
		// do not receive them.
		HashMap<Object, Object> pageinMap = new HashMap<>();
		
		// Both parameters must be present and integer text or this throws; they are held as float
		// so the division below is not integer division.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		int listCount = taamService.getTaamListCount(param); 
		// Example: 25 rows with pageSize 10 give 25 / 10.0 = 2.5, rounded up to 3 pages; 0 rows
		// give 0 pages.
		int pageCount = (int)Math.ceil(listCount/pageSize);
		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);
		
		// Because pageSize is float, start and end go into param as Float values: pageNo 2 and
		// pageSize 10 give start 11.0 and end 20.0, and pageNo 1 gives 1.0 and 10.0.
		param.put("start", (int)(pageNo-1)*pageSize+1);
		param.put("end", (int)pageNo*pageSize);
		
		// Runs after the count and receives the same map plus start and end, so both queries apply
		// the same search filters.
		List list = taamService.getTaamList(param);
		model.put("list",list);
		model.put("page",pageinMap);
		return "jsonView";
	}
	
	/**
	 * 엑셀 다운로드
	 * @param param
	 * @param request
	 * @param model
	 * @param session
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping(value = "/taam/downExcel.json")
	public void downGantt(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, Model model,
	    HttpSession session, HttpServletResponse response) throws Exception {
		
		// Only logs and delegates; excelDown writes the workbook straight to the response, so no
		// view is returned.
		log.debug("\t\t\t\t >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> downGantt");
		excelDown(param, request, response);
	  
	}
	
	/**
	 * 
	 * 엑셀 만들기
	 * @param param
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	public void excelDown(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug(":::::::::: excelDown");
		Date d = new Date();
		// The timestamp gives each download a name of the form Excel_yyyyMMdd_HHmmss.xls, distinct
		// to the second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String dates = sdf.format(d);
		
		String projectId = "";
		
		param.put("start", 1);
		param.put("end", 999);
		
		// Only the four search fields and a fixed window of 1 to 999 go to the query, so paging
		// parameters in the request do not limit the export.
		HashMap<Object, Object> chgPrm = new HashMap<>();
		
		// 검색조건
	    String usrName = (String)param.get("usrName");		// 성명
	    // Each field is cast to String; a field missing from the request stays null in chgPrm.
	    String usrDept = (String)param.get("usrDept");			// 부서
	    String sdate = (String)param.get("sdate");
	    String edate = (String)param.get("edate");
	    
	    
	    chgPrm.put("usrName", usrName);
		chgPrm.put("usrDept", usrDept);
		chgPrm.put("sdate", sdate);
		chgPrm.put("edate", edate);	    
		
		chgPrm.put("start", 1);
		chgPrm.put("end", 999);
		
		List list = taamService.getTaamList(chgPrm);
	    
	    String fileNm = projectId  + "Excel" +  "_"  + dates + ".xls";
		
		// HSSF writes the binary .xls format, matching the .xls file name and the content type set
		// below.
		HSSFWorkbook workbook = new HSSFWorkbook();
		
		// Sheet 생성
		HSSFSheet sheet1 = workbook.createSheet("근태현황");
		HSSFDataFormat numfmt = workbook.createDataFormat();
		
		HSSFCellStyle styleConRight = workbook.createCellStyle();
		HSSFCellStyle styleConRightNum= workbook.createCellStyle();
		styleConRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		// Cloning the right-aligned style makes every count cell right-aligned.
		styleConRightNum.cloneStyleFrom(styleConRight);
		
		Row row = null;
		Cell cell = null;
		// Row 0 holds the titles and rowIdx is raised before each data row is created, so list
		// item i lands on row i+1.
		int rowIdx = 0; // row index
		
		// 타이틀 라인 생성 #############
		row = sheet1.createRow(0);
		
		// 셀 생성
		cell = row.createCell(1);
		// Columns start at index 1, leaving column 0 empty; each title index matches the data
		// column the loop writes below it.
		cell.setCellValue("번호");
		
		cell = row.createCell(2);
		cell.setCellValue("성명");
		
		cell = row.createCell(3);
		cell.setCellValue("부서");
		
		cell = row.createCell(4);
		cell.setCellValue("회의");
		
		cell = row.createCell(5);
		cell.setCellValue("출장");
		
		cell = row.createCell(6);
		cell.setCellValue("연차");
		
		cell = row.createCell(7);
		cell.setCellValue("반차");
		
		cell = row.createCell(8);
		cell.setCellValue("병가");
		
		cell = row.createCell(9);
		cell.setCellValue("공가");
		
		
		for(int i=0;i<list.size(); i++){
			// Each result row must be a map keyed by the query's column names (sno, usrNm,
			// usrDeptnm and the six counts).
			Map<Object, Object> listData = (Map<Object, Object>) list.get(i);
			rowIdx++;
			row = sheet1.createRow(rowIdx);
			
			cell = row.createCell(1);
			// sno is written as text through toString, so a null sno throws here.
			cell.setCellValue(listData.get("sno").toString());

			cell = row.createCell(2);
			cell.setCellValue((String) listData.get("usrNm"));
			
			cell = row.createCell(3);
			cell.setCellValue((String) listData.get("usrDeptnm"));
			
			cell = row.createCell(4);
			cell.setCellType(Cell.CELL_TYPE_NUMERIC);
			// Each of the six counts must come back as a non-null Long: another numeric type fails
			// the cast, and null fails when unboxed for setCellValue(double).
			cell.setCellValue((Long) listData.get("hw1"));
			cell.setCellStyle(styleConRightNum);
			
			cell = row.createCell(5);
			cell.setCellType(Cell.CELL_TYPE_NUMERIC);
			cell.setCellValue((Long) listData.get("cj1"));
			cell.setCellStyle(styleConRightNum);
			
			cell = row.createCell(6);
			cell.setCellType(Cell.CELL_TYPE_NUMERIC);
			cell.setCellValue((Long) listData.get("yg1"));
			cell.setCellStyle(styleConRightNum);
			
			cell = row.createCell(7);
			cell.setCellType(Cell.CELL_TYPE_NUMERIC);
			cell.setCellValue((Long) listData.get("bk1"));
			cell.setCellStyle(styleConRightNum);
			
			cell = row.createCell(8);
			cell.setCellType(Cell.CELL_TYPE_NUMERIC);
			cell.setCellValue((Long) listData.get("bg1"));
			cell.setCellStyle(styleConRightNum);
			
			cell = row.createCell(9);
			cell.setCellType(Cell.CELL_TYPE_NUMERIC);
			cell.setCellValue((Long) listData.get("gg1"));
			cell.setCellStyle(styleConRightNum);

		}

		
		try {
			// The content type and attachment header are set before the output stream is taken,
			// since headers cannot change once the body is written.
			response.setContentType("Application/Msexcel");
			response.setHeader("Content-Disposition", "ATTachment; Filename="
					+ fileNm);
			OutputStream fileOut = response.getOutputStream();
			// The whole workbook is built in memory first and written to the response in one pass.
			workbook.write(fileOut);
			fileOut.close();

		} catch (FileNotFoundException e) {
			// I/O failures are printed and not rethrown, so the caller of excelDown sees no
			// exception for them.
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		}

	}
	
}
