/*
 * Supports controllers in four ways. It logs request parameters, session attributes and maps at
 * debug level. It runs permission lookups that take the department code from the session's
 * userInfo map and pass it, with a menu ID or URL, to CmmCheckSerive. It also generates short IDs
 * and builds a Gantt-style Excel download. The Excel path reads a template workbook from the
 * Globals.fileGanttPath property, fills its first sheet from comma-separated request parameters
 * and streams it back as an attachment. Beyond the injected service and the logger, members share
 * no mutable state, so calls can come in any order.
 */
package egovframework.rte.dsdsm.cmmcheck.util;

import com.ibm.icu.text.SimpleDateFormat;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmmcheck.service.CmmCheckSerive;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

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
import org.springframework.stereotype.Component;

/**
 * @Class Name : ParamInfoUtil.java
 * @Description : form print check Class
 */

@Component("ParamInfoUtil")
public class ParamInfoUtil {

	@Resource(name = "CmmCheckSerive")
	private CmmCheckSerive CmmCheckSerive;
	
	private Logger  log = LogManager.getLogger(); // Logging

	
	// 클라이언트로 부터 전송 형식을 체크 하기 위해서 Request parameter 를 확인함
	public void rqt_print(HttpServletRequest request) throws Exception {
		// getParameter below returns only the first value of a multi-valued parameter, so a
		// repeated parameter is logged once with its first value.
		Enumeration params = request.getParameterNames();
		
		log.debug("----------------------------");
		log.debug(" >>>>> ROLE PRINT 엔터 "); 
		while(params.hasMoreElements()) {
			String name = (String)params.nextElement();
			log.debug("@@@@@@@ request : " + name + " : " + request.getParameter(name));
		}
		log.debug("----------------------------");
	}

	// Session 정보를 확인 하기 위함   
	public void sst_print(HttpSession session) throws Exception {
		Enumeration se = session.getAttributeNames();
	
		log.debug("----------------------------");
		while(se.hasMoreElements()){
			// Concatenating with "" turns the attribute name into a String without a cast.
			String getse = se.nextElement()+"";
			log.debug("@@@@@@@ session : "+ getse + " : " + session.getAttribute(getse));
		}
		log.debug("----------------------------");
	}
	
	// 전송 형식을 체크함
	public void mpaInfo_print(Map mapInfo){		
		
	    // Each key and value is cast to String, so the map must hold only String keys and values,
	    // or the loop throws ClassCastException.
	    Iterator iter = mapInfo.entrySet().iterator();
	    while (iter.hasNext()) {
	
	        Map.Entry entry = (Map.Entry) iter.next();
	        String strKey = (String) entry.getKey();
	        String strValue = (String) entry.getValue();
		    log.debug("--"+strKey+"--------->["+strValue+"]");
		}	
	}
	
	// 부서코드 받기 위함
	public Map dutyCode(HttpSession session, String menuCn) throws Exception {
		String dutyCode="";
		String menuCode="";
		Map rtnVal=null;
		
		log.debug("ParamInfoUtil.dutyCode");
		
		// The session must hold a "userInfo" Map with a "dutyCd" entry; without that attribute
		// userInfos is null and the next line throws NullPointerException.
		Map userInfos = (Map) session.getAttribute("userInfo");
		dutyCode = (String)userInfos.get("dutyCd");
		menuCode = menuCn;
		                                 
		log.debug(dutyCode);
		log.debug(menuCode);
		
		// menuCn goes through as the menu ID; the service copies both values into a CmmCheckVO and
		// returns the DAO's Map unchanged.
		rtnVal=CmmCheckSerive.menuCrudConfireChek(dutyCode,menuCode);
		
		
		return rtnVal;
	}
	
	// 부서코드 URL 받기 위함
	public Map dutyUrlCode(HttpSession session, String menuCn) throws Exception {
		String dutyCode="";
		String menuCode="";
		Map rtnVal=null;
		
		log.debug("ParamInfoUtil.dutyUrlCode");
		
		Map userInfos = (Map) session.getAttribute("userInfo");
		dutyCode = (String)userInfos.get("dutyCd");
		menuCode = menuCn;
		                                 
		log.debug(dutyCode);
		log.debug(menuCode);
		
		// Follows the same flow as dutyCode but uses the URL lookup, so menuCn is passed on as a
		// URL rather than a menu ID.
		rtnVal=CmmCheckSerive.menuCrudConfireChekUrl(dutyCode,menuCode);
		
		
		return rtnVal;
	}
	
	
	/**
	 * Returns a map with SUCCESS always true, the generated crtId and a fixed message.
	 */
	public Map<String, Object> rtnUid(Map<String, String> map) throws Exception {

		
		Map<String, Object> result 	= new HashMap<String, Object>();
		// 랜덤 UUID 생성
		UUID one = UUID.randomUUID();	      
	    
	   // 하이픈을 제거한 앞 10자리를 ID로 사용
	   String createId =one.toString().replace("-", "").substring(0,10);
		
	    // A UUID string has 32 hex digits once its four hyphens are removed, so crtId is the first
	    // 10 lowercase hex digits.
	    log.debug("UUID One: "+one.toString());
	    
	    
        result.put("SUCCESS",true);
		result.put("crtId",createId);	
		result.put("MESSAGE","사업ID 생성되었습니다.");
	
	    return result;
	}
	
	//엑셀다운로드
	public void excelDownCheck(HttpServletRequest request, HttpServletResponse response) throws Exception {
		rqt_print(request);
		
		Date d = new Date();
		
		// The pattern yields an eight-digit date, an underscore and a six-digit time, which keeps
		// file names sortable by creation time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String dates = sdf.format(d);
		
		 
		 // All seven data parameters must be present, because each is split below and a missing
		 // one throws NullPointerException. If projectidExcel is absent, the file name begins with
		 // "null".
		 String codeExcel=request.getParameter("codeExcel");
		 String jobNmExcel=request.getParameter("nameExcel");
		 String startExcel=request.getParameter("startExcel");
		 String endExcel=request.getParameter("endExcel");
		 String durationExcel=request.getParameter("durationExcel");
		 String progressExcel=request.getParameter("progressExcel");
		 String dependsExcel=request.getParameter("dependsExcel");
		 String projectId=request.getParameter("projectidExcel");
		 
		  
		 // For example, projectidExcel=P01 gives "P01Excel_", then the timestamp, then ".xls".
		 String fileNm=projectId+"Excel_"+dates+".xls"; 
		// 엑셀 템플릿 파일 경로
			
			String storePathString = EgovProperties.getProperty("Globals.fileGanttPath");
			log.debug("[excelDownFila] :: "+storePathString);
			 
		 // 템플릿 엑셀 파일을 읽어들입니다.
		 FileInputStream file = new FileInputStream(storePathString);
		 // The template is opened outside the try block, so a missing or unreadable workbook
		 // propagates to the caller. HSSF requires the template to be in the binary .xls format.
		 HSSFWorkbook workbook = new HSSFWorkbook(file); 
		// 엑셀 파일의 첫번째 시트를 읽어옵니다.
		 HSSFSheet sheet1 = workbook.getSheetAt(0); 
		  
		 // 헤더 행과 데이터 행을 작성합니다.
		
		 Row row = null;
		 Cell cell = null; 
		 
		 // Row 0 becomes the header row. Column 0 stays empty in every row, so the data occupy
		 // columns 1 to 7.
		 row = sheet1.createRow(0); 
		 
		 cell = row.createCell(1);
		 cell.setCellValue("코드"); 
		 cell = row.createCell(2);
		 cell.setCellValue("작업명"); 
		 cell = row.createCell(3);
		 cell.setCellValue("시작일"); 
		 cell = row.createCell(4);
		 cell.setCellValue("종료일"); 
		 cell = row.createCell(5);
		 cell.setCellValue("진행기간"); 
		 cell = row.createCell(6);
		 cell.setCellValue("진행율"); 
		 cell = row.createCell(7);
		 cell.setCellValue("상위작업"); 
		 
		 // Data rows start at 1 because rowIdx is incremented before each createRow.
		 int rowIdx=0;
		 
		 //ROW별 엑셀 내용
		 String arrayCode[]=codeExcel.split(",");    
		 // String.split drops trailing empty strings, so "a,b,," yields two elements, and a value
		 // containing a comma is split across cells; an empty parameter yields one empty element.
		 String arrayJobName[]=jobNmExcel.split(",");
		 String arrayStartDay[]=startExcel.split(",");
		 String arrayEndDay[]=endExcel.split(",");
		 String arrayDuration[]=durationExcel.split(",");
		 String arrayProgress[]=progressExcel.split(",");
		 String arrayDepends[]=dependsExcel.split(",");
		
		 //ROW별
		 for(int i=0; i<arrayJobName.length; i++) {
			 
				// The job-name count sets the number of data rows. Each other column is filled
				// only while its array has an element at i. For example, codeExcel "C1,C2" with
				// nameExcel "x,y,z" gives three rows, and the third has no code cell.
				rowIdx++;
			 
				row = sheet1.createRow(rowIdx);
				
				
				if(arrayCode.length>0 && i<arrayCode.length) {
					cell = row.createCell(1);
					cell.setCellValue(arrayCode[i]);
				}
				if(arrayJobName.length>0 && i<arrayJobName.length) {
					cell = row.createCell(2);
					cell.setCellValue(arrayJobName[i]);
				}
				if(arrayStartDay.length>0 && i<arrayStartDay.length) {
					cell = row.createCell(3);
					cell.setCellValue(arrayStartDay[i]);
				}
				if(arrayEndDay.length>0 && i<arrayEndDay.length) {
					cell = row.createCell(4);
					cell.setCellValue(arrayEndDay[i]);
				}
				if(arrayDuration.length>0 && i<arrayDuration.length) {
					cell = row.createCell(5);
					cell.setCellValue(arrayDuration[i]);
				}
				if(arrayProgress.length>0 && i<arrayProgress.length) {
					cell = row.createCell(6);
					cell.setCellValue(arrayProgress[i]);
				}
				if(arrayDepends.length>0 && i<arrayDepends.length) {
					cell = row.createCell(7);
					cell.setCellValue(arrayDepends[i]);
				}
		 }		 
		
		//작성한 엑셀파일을 다운로드하는 소스 
		try{ 
			// This content type together with the attachment disposition below makes the browser
			// save the stream under the file name built above.
			response.setContentType("Application/Msexcel"); 
			
			// 헤더 분리를 막기 위해 개행과 따옴표 제거
			response.setHeader("Content-Disposition", "ATTachment; Filename="+fileNm.replaceAll("[\\r\\n\"]", ""));
				
			OutputStream fileOut = response.getOutputStream(); 
			
			// Writes the filled in-memory workbook to the response; the template file on disk is
			// left unchanged.
			workbook.write(fileOut);
				fileOut.close();
			  
		}catch (FileNotFoundException e) {
			// IO failures while writing are printed and swallowed, so the method returns normally
			// and the caller sees no error.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
