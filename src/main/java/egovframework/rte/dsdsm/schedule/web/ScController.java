/*
 * Serves the schedule calendar pages and JSON endpoints. Page handlers fill modals with common
 * code lists, and the .json handlers hand the request parameter map to ScService and expose its
 * result map as result through jsonView. Registration first asks the service for a sequence number
 * and builds the schedule number from it before inserting. The list and Excel handlers add status,
 * sdgbn, userid, modyn and a default nowYM to the same parameter map before querying. The Excel
 * handler writes an HSSF workbook directly to the response and returns no view.
 */
package egovframework.rte.dsdsm.schedule.web;

import com.ibm.icu.text.SimpleDateFormat;

import egovframework.rte.cmmn.util.DateUtil;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.cmmcheck.util.ParamInfoUtil;
import egovframework.rte.dsdsm.schedule.service.ScService;
import egovframework.rte.dsdsm.sr.service.SrService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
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
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class ScController {
	@Resource(name = "ScService")
	private ScService ScService;

	@Resource(name = "SrService")
	private SrService SrService;

	@Resource(name = "CmmService")
	private CmmService CmmService;

	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;

	@Resource(name = "ParamInfoUtil")
	private ParamInfoUtil paramInfoUtil;

	private Logger log = LogManager.getLogger();

	/**
	 * Renders the calendar page with the department codes and the SCCODE common code list, exposed
	 * as scgbn.
	 */
	@RequestMapping("/schedule/scList.do")
	public String scList(ModelMap model) throws Exception {
		List deptCodes = commonDataService.getDeptCode();
		model.put("DEPT_CODE", deptCodes);

		// 코드 설정
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		// ▽ 일정 구분
		map.put("codeId", "SCCODE");
		model.addAttribute("scgbn", CmmService.getCmmDitcList(map));

		return "/dsdsm/schedule/scList";
	}

	/**
	 * Answers the Gantt chart request with empty data and links values through jsonView.
	 */
	@RequestMapping("/dhtmlxGantt/gantt_data.json")
	public String ganttdata(ModelMap model) throws Exception {
		model.put("data", "");
		model.put("links", "");
		return "jsonView";
	}

	/**
	 * Loads the schedule shown in the view modal and sets modyn to Y only when the session ROLES
	 * list contains the role SrService returns for status 0 and sdgbn SC.
	 */
	@RequestMapping("/schedule/calendarView.do")
	public String calendarView(@RequestParam HashMap<Object, Object> param, ModelMap model, HttpSession session)
			throws Exception {

		// Runs before status and sdgbn are put into param, so the view query sees only the request
		// parameters.
		List list = ScService.getScView(param);

		model.put("list", list);

		param.put("status", "0");
		param.put("sdgbn", "SC");
		String getRole = SrService.getRole(param);
		log.debug("getRole = " + getRole);
		// ROLES must be in the session, because its contains check decides whether the modal
		// allows editing.
		ArrayList ROLE = (ArrayList) session.getAttribute("ROLES");
		log.debug("ROLE = " + ROLE);
		String modyn = "N";

		if (ROLE.contains(getRole)) {
			modyn = "Y";
		}

		log.debug("modyn = " + modyn);

		// 코드 설정
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		// ▽ 일정 구분
		map.put("codeId", "SCCODE");
		model.addAttribute("scgbn", CmmService.getCmmDitcList(map));

		model.addAttribute("modyn", modyn);

		return "/dsdsm/schedule/scViewModal";
	}

	/**
	 * Prepares the registration modal with the requested date and two code lists, reusing one map
	 * by overwriting codeId.
	 */
	@RequestMapping("/schedule/calendarRegist.do")
	public String calendarRegist(@RequestParam HashMap<Object, Object> param, ModelMap model) throws Exception {

		model.put("date", param.get("date"));

		// 코드 설정
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		// ▽ 일정 구분
		map.put("codeId", "SCCODE");
		model.addAttribute("scgbn", CmmService.getCmmDitcList(map));

		// Replacing codeId after the first lookup switches the same map to the repeat options
		// list.
		map.put("codeId", "SC2000");
		model.addAttribute("repeat", CmmService.getCmmDitcList(map));

		return "/dsdsm/schedule/scRegistModal";
	}

	@RequestMapping("/schedule/calendarRegist.json")
	public String edit(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map)
			throws Exception {
		log.debug("일정 등록 시작");

		int getno = 0;
		String scno = "";

		// The number is formatted with at least four digits, so 7 becomes 0007 while 12345 stays
		// 12345. It is appended to SC and DateUtil's string for today, giving SC, the date text,
		// then 0007.
		getno = ScService.getScno(param);
		scno = String.format("%04d", getno);
		scno = "SC" + DateUtil.toYYYYMMDDDate(DateUtil.getDate()) + scno;
		param.put("scno", scno);
		paramInfoUtil.mpaInfo_print(param);

		// The service chooses the insert statement from scApproval, and the scno put above is
		// stored with the schedule.
		Map<String, Object> result = ScService.registSchedule(param);

		map.put("result", result);

		return "jsonView";
	}

	@RequestMapping("/schedule/scEdit.json")
	public String scEdit(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map)
			throws Exception {
		log.debug("일정 수정 시작");
		paramInfoUtil.mpaInfo_print(param);

		// The returned map carries CNT, SUCCESS and MESSAGE, and the modal reads them under
		// result.
		Map<String, Object> result = ScService.scEdit(param);

		map.put("result", result);

		return "jsonView";
	}

	@RequestMapping("/schedule/scComfirmU.json")
	public String scComfirmUpdate(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map)
			throws Exception {
		log.debug("일정 수정 시작");
		paramInfoUtil.mpaInfo_print(param);

		// The message parameter sent by the caller becomes part of the returned MESSAGE text.
		Map<String, Object> result = ScService.scComfirmUpdate(param);

		map.put("result", result);

		return "jsonView";
	}

	@RequestMapping("/schedule/scAppr.json")
	public String scAppr(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap map)
			throws Exception {
		log.debug("일정 승인 시작");

		// Approval runs the service's insert and update pair, and SUCCESS is true only if both
		// pass.
		Map<String, Object> result = ScService.scAppr(param);

		map.put("result", result);

		return "jsonView";
	}

	/**
	 * Returns the month's schedules for the calendar as JSON, filtered by deptId, nowYM, the
	 * session user and edit rights.
	 */
	@RequestMapping("/schedule/getScList.do")
	public String getScList(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model,
			HttpSession session) throws Exception {
		log.debug("/schedule/getScList.do ==> 목록");

		param.put("status", "0");
		param.put("sdgbn", "SC");

		// The role is only logged here, because modyn comes from the update permission that
		// dutyUrlCode reports for the calendar page URL.
		String getRole = SrService.getRole(param);
		log.debug("ROLE = " + getRole);
		String modyn = "N";


		Map checkInfoG = paramInfoUtil.dutyUrlCode(session, "/schedule/scList.do");

		String updateCheck = (String) checkInfoG.get("updateYn");

		// Any updateYn other than Y, including null, leaves modyn at N.
		if ("Y".equals(updateCheck)) {
			modyn = "Y";
		}

		log.debug("modyn" + " :: [" + modyn + "]");

		log.debug("deptId" + " :: [" + param.get("deptId") + "]");
		log.debug("nowYM" + " :: [" + param.get("nowYM") + "]");

		Map userInfo = (Map) session.getAttribute("userInfo");
		
		param.get("deptId");

		// Only a missing nowYM is defaulted, to the current year and month formatted as yyyy-MM;
		// an empty value is passed through unchanged.
		if (param.get("nowYM") == null) {
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			String nowYM = sdf.format(d);

			param.put("nowYM", nowYM);
		}

		log.debug("nowYM" + " after :: [" + param.get("nowYM") + "]");

		// userInfo must be in the session; its userId is sent as userid together with modyn for
		// the list query.
		param.put("userid", userInfo.get("userId"));
		param.put("modyn", modyn);

		List list = ScService.getScList(param);

		model.put("list", list);

		return "jsonView";
	}

	/**
	 * Streams the month's schedules as an .xls attachment built with POI, so the handler returns
	 * void and never goes through a view.
	 */
	@RequestMapping("/schedule/scheduleExcelDown.json")
	public void scheduleExcelDown(@RequestParam HashMap<Object, Object> param, HttpServletRequest request,
			HttpServletResponse response, ModelMap model, HttpSession session) throws Exception {
		log.debug(":::::::::: scheduleExcelDown");
		log.debug(":::::::::: param : " + param);

		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
		String dates = sdf.format(d);

		param.put("status", "0");
		param.put("sdgbn", "SC");

		String getRole = SrService.getRole(param);
		log.debug("ROLE = " + getRole);

		// modyn is always N here, unlike the list handler, which takes it from page permissions.
		String modyn = "N";
		new HashMap<Object, Object>();

		Map userInfo = (Map) session.getAttribute("userInfo");

		param.put("userid", userInfo.get("userId"));
		param.put("modyn", modyn);

		log.debug("nowYM" + " :: [" + param.get("nowYM") + "]");

		// Both a null and an empty nowYM fall back to the current month, because an empty form
		// field reaches the parameter map as an empty string.
		if (param.get("nowYM") == null || "".equals(param.get("nowYM"))) {
			String nowYM = sdf2.format(d);

			param.put("nowYM", nowYM);
		}

		log.debug("nowYM" + " after :: [" + param.get("nowYM") + "]");

		List list = ScService.getScListExcel(param);
		// The file name carries the request time as yyyyMMdd_HHmmss, so separate downloads get
		// separate names.
		String fileNm = "schedule_Excel_" + dates + ".xls";

		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet1 = workbook.createSheet("근태현황");

		Row row = null;
		Cell cell = null;

		CellStyle style = workbook.createCellStyle();
		style.setAlignment(CellStyle.ALIGN_CENTER); // 가운데 정렬
		style.setVerticalAlignment(CellStyle.VERTICAL_CENTER); // 중앙 정렬

		workbook.createDataFormat(); // 데이터 형식

		int rowIdx = 0;

		// Column 0 is created empty, so headers and data start at column 1, and columns 3 and 4
		// are left without the centred style.
		row = sheet1.createRow(0); // 제목 행 생성
		cell = row.createCell(0);
		cell = row.createCell(1);
		cell.setCellValue("번호");
		cell.setCellStyle(style); // 셀 스타일 적용

		cell = row.createCell(2);
		cell.setCellValue("휴가유형");
		cell.setCellStyle(style); // 셀 스타일 적용

		cell = row.createCell(3);
		cell.setCellValue("신청자정보");

		cell = row.createCell(4);
		cell.setCellValue("내용");

		cell = row.createCell(5);
		cell.setCellValue("시작날짜");
		cell.setCellStyle(style); // 셀 스타일 적용

		cell = row.createCell(6);
		cell.setCellValue("종료일자");
		cell.setCellStyle(style); // 셀 스타일 적용

		cell = row.createCell(7);
		cell.setCellValue(" 승인여부 ");
		cell.setCellStyle(style); // 셀 스타일 적용

		cell = row.createCell(8);
		cell.setCellValue(" 승인자 ");
		cell.setCellStyle(style); // 셀 스타일 적용

		cell = row.createCell(9);
		cell.setCellValue("승인날짜");
		cell.setCellStyle(style); // 셀 스타일 적용

		// sumNum is the 1-based number shown in column 1, and rowIdx is increased before each
		// createRow so the first record lands on row 1 under the header.
		int sumNum = 1;
		for (int i = 0; i < list.size(); i++) {

			Map listData = (Map) list.get(i);
			rowIdx++;
			row = sheet1.createRow(rowIdx);

			// 반복되면서 데이터 찍는다.
			cell = row.createCell(1);
			cell.setCellValue(sumNum);
			cell.setCellStyle(style); // 셀 스타일 적용
			
			String hadoff_text = (String) listData.get("hadoffText");

			cell = row.createCell(2);
			// hadoffText must be present; when it trims to AA only the type text is shown,
			// otherwise it is added in parentheses, so type T with hadoffText H gives T(H).
			if("AA".equals(hadoff_text.trim())) {
				cell.setCellValue((String) listData.get("schdulegbntext"));
			} else {
				cell.setCellValue((String) listData.get("schdulegbntext") +"("+hadoff_text+")");
			}
			
			cell.setCellStyle(style); // 셀 스타일 적용

			cell = row.createCell(3);
			cell.setCellValue((String) listData.get("schedulename"));

			cell = row.createCell(4);
			cell.setCellValue((String) listData.get("nttcn"));

			cell = row.createCell(5);
			cell.setCellValue((String) listData.get("sdate"));
			cell.setCellStyle(style); // 셀 스타일 적용

			cell = row.createCell(6);
			cell.setCellValue((String) listData.get("edate"));
			cell.setCellStyle(style); // 셀 스타일 적용

			cell = row.createCell(7);
			cell.setCellValue((String) listData.get("approvalYnText"));
			cell.setCellStyle(style); // 셀 스타일 적용

			cell = row.createCell(8);
			cell.setCellValue((String) listData.get("appovalNm"));
			cell.setCellStyle(style); // 셀 스타일 적용

			cell = row.createCell(9);
			cell.setCellValue((String) listData.get("appovalDthr"));
			cell.setCellStyle(style); // 셀 스타일 적용
			sumNum++;
		}

		// Sizes columns 1 to 10 to their content, one more than the nine columns written.
		for (int kk = 1; kk < 11; kk++) {
			sheet1.autoSizeColumn(kk);
		}

		// Sets the content type and attachment header, then writes and closes the response stream.
		// IO errors are printed and not rethrown, so the handler still returns normally.
		try {
			// HttpServletResponse로 엑셀다운로드 생성
			response.setContentType("Application/Msexcel");
			response.setHeader("Content-Disposition", "ATTachment; Filename=" + fileNm);
			OutputStream fileOut = response.getOutputStream();
			workbook.write(fileOut);
			fileOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
