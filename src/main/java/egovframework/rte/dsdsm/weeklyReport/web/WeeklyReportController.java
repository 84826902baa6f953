/*
 * Serves the weekly report screens and builds HWP report downloads. The page handlers only pick a
 * view, and the detail handler also passes two request values to its view. Both download handlers
 * follow the same steps: they add the session user's identity to the request parameters, query
 * rows through cmmService, and have DataToHwpConverter write a file. If the converter returns
 * "ok", they stream that file from under the Globals.hwpTemplatePath directory; otherwise they
 * write the message as a script alert. The file is only read after the converter reports success.
 */
package egovframework.rte.dsdsm.weeklyReport.web;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.util.DataToHwpConverter;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class WeeklyReportController {
	/** cmmService */
	@Resource(name = "CmmService")
	private CmmService cmmService;
	
	Logger log = Logger.getLogger(this.getClass());
	
	/**
	 * Returns the view name only; nothing is added to the model.
	 */
	@RequestMapping(value = "/weeklyReport/weeklyReportList.do")
	public String weeklyReportList(HttpServletRequest request, Model model,final HttpSession session) throws Exception {
		return "/dsdsm/weeklyReport/weeklyReportList";
	}
	
	@RequestMapping(value = "/weeklyReport/weeklyReportWriteReg.do")
	public String weeklyReportWriteReg(HttpServletRequest request, Model model,final HttpSession session) throws Exception {
		return "/dsdsm/weeklyReport/weeklyReportWriteReg";
	}
	
	@RequestMapping(value = "/weeklyReport/weeklyReportDetail.do")
	public String weeklyReportDetail(HttpServletRequest request, Model model, final HttpSession session,@RequestParam Map<String,Object> param) throws Exception {
		// Each value is the raw request string, or null when the parameter is absent, and is
		// passed to the view unchanged.
		model.addAttribute("weekRptId", param.get("weekRptId"));
		model.addAttribute("jobName", param.get("jobName"));
				
		return "/dsdsm/weeklyReport/weeklyReportDetail";
	}
	
	@RequestMapping(value = "/weeklyReport/weeklyReportBeforeList.do")
	public String weeklyReportBeforeList(HttpServletRequest request, Model model,final HttpSession session) throws Exception {
		return "/dsdsm/weeklyReport/weeklyReportBeforeList";
	}
	
	@RequestMapping(value = "/weeklyReport/downloadHwpFile.do")
	public void downloadHwpFile(final HttpSession session,HttpServletRequest request,@RequestParam Map<String,Object> param,HttpServletResponse response) throws Exception {
		
		// Needs a logged-in session holding userInfo; if it is missing, the get calls below throw
		// NullPointerException before any query runs.
		Map userInfo = (Map)session.getAttribute("userInfo");
		
		// Session values replace any request parameters sent under the same keys, so the client
		// cannot supply its own ROLES or user ids.
		param.put("ROLES", session.getAttribute("ROLES"));
		param.put("deptId", userInfo.get("deptId"));
		param.put("userId", userInfo.get("userId"));
		param.put("loginId",userInfo.get("loginId"));

		List cmmJsonList = cmmService.selectCmmJsonList(param);
		
		// When the query returns no rows, nothing is written and the response body stays empty.
		if( cmmJsonList.size() > 0){
			DataToHwpConverter converter = new DataToHwpConverter();
			String result= converter.dataTohwp(cmmJsonList);
			
			// Any result other than "ok" is treated as a message for the user.
			if(result.equals("ok")){
				String jobCd = (String)param.get("jobCd");
				// jobCd becomes a directory name below, so it must be one path segment: "A01"
				// passes, while "a/b" or ".." get a 400 response.
				if(!isSingleSegment(jobCd)){
					response.sendError(HttpServletResponse.SC_BAD_REQUEST);
					return;
				}
				
				// The property is joined to jobCd with no separator added, so it must end with
				// one; for example "/tpl/" + "A01" gives /tpl/A01/WeeklyReport.hwp.
				String hwpPath = EgovProperties.getProperty("Globals.hwpTemplatePath") + jobCd;
				String filename = "WeeklyReport.hwp";
				
				File uFile = new File(hwpPath, filename);
				// The file length, cast to int, is used as both the buffer size and the
				// Content-Length.
				int fSize = (int) uFile.length();
				
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(uFile));
				String mimetype = "text/html";
				
				response.setCharacterEncoding("UTF-8");
				response.setBufferSize(fSize);
				response.setContentType(mimetype);
	
				// The User-Agent test is case-sensitive: "hrome" matches both "Chrome" and
				// "chrome", but "edge" only matches lowercase.
				String header = StrUtil.NVL(request.getHeader("User-Agent"));
				if(header.indexOf("edge") > -1){
					System.out.println("edge: " + filename);
					// Sends the plain filename together with an RFC 5987 filename* parameter.
					response.setHeader("Content-Disposition", "attachment;filename=" + filename + ";filename*= UTF-8''" + filename); 
				}else if(header.indexOf("hrome") > -1){
					System.out.println("chrome: " + filename);
					response.setHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"");
				}else{
					System.out.println("etc : " + filename);
					response.setHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");
				}
					
				response.setContentLength(fSize);
				// Spring's FileCopyUtils.copy closes both streams once copying finishes.
				FileCopyUtils.copy(in, response.getOutputStream());
	
				in.close();
				response.getOutputStream().flush();
				response.getOutputStream().close();
			}else{
				// The converter's message is placed inside alert() so the browser shows it as a
				// popup.
				Writer out = response.getWriter();
				
				out.append("<script>");
				out.append("alert('" + result + "');");
				out.append("</script>");
			}
		}
	}
	
	/**
	 * Returns true when File.getName leaves the name unchanged, meaning it has no separator, as
	 * long as it is not ".."; "a/b" fails because getName gives "b". A null name is accepted.
	 */
	private static boolean isSingleSegment(String name) {
		return name == null || (new File(name).getName().equals(name) && !"..".equals(name));
	}
	
	@RequestMapping(value = "/weeklyReport/downloadWeekHwpFile.do")
	public void downloadWeekHwpFile(final HttpSession session,HttpServletRequest request,
							@RequestParam Map<String,Object> param,HttpServletResponse response) throws Exception {
		// Uses the same session requirement and the same parameter override as downloadHwpFile.
		Map userInfo = (Map)session.getAttribute("userInfo");
		List cmmJsonList = null;
		
		param.put("ROLES", session.getAttribute("ROLES"));
		param.put("deptId", userInfo.get("deptId"));
		param.put("userId", userInfo.get("userId"));
		param.put("loginId",userInfo.get("loginId"));

		cmmJsonList = cmmService.selectCmmJsonList(param);
		
		ArrayList joblist = new ArrayList();
		List dataList = new ArrayList();
		
		EgovMap map;
		
		String work = "";
		String beforeWork = "";
		String result = "";
		
		if(cmmJsonList.size() > 0){
			DataToHwpConverter converter = new DataToHwpConverter();

			// every row goes to dataList in the statement's order; joblist notes each new job code
			for(int i = 0; i < cmmJsonList.size(); i++){
				map = (EgovMap)cmmJsonList.get(i);
				
				work = (String)map.get("jobCd");
				
				// The first row has no earlier row, so its job code always starts a new entry.
				// Later rows are compared only with the row just before them, so the codes A,A,B,A
				// give a joblist of A,B,A.
				if(i == 0){
					dataList.add(cmmJsonList.get(i));
					joblist.add(work);
				}else{
					beforeWork = (String)((EgovMap)cmmJsonList.get(i - 1)).get("jobCd");
					
					if(!work.equals(beforeWork)){
						dataList.add(cmmJsonList.get(i));
						joblist.add(work);
					}else{
						dataList.add(cmmJsonList.get(i));
					}
				}
			}
			
			// one conversion writes every row, for one job or for several
			result = converter.weekReportTohwp(dataList);
			if(result.equals("ok")){
				// All jobs share the fixed subdirectory WeekAll; mkdir creates only that last
				// level, so the template path itself must already exist.
				String hwpPath = EgovProperties.getProperty("Globals.hwpTemplatePath") + "WeekAll";
				String filename = "WeeklyReportAll.hwp";
				
				File path = new File(hwpPath);
				
				if(!path.exists()){
					path.mkdir();
				}
				
				File uFile = new File(hwpPath, filename);
				int fSize = (int) uFile.length();
				
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(uFile));
				String mimetype = "text/html";
				
				response.setCharacterEncoding("UTF-8");
				response.setBufferSize(fSize);
				response.setContentType(mimetype);
	
				String header = StrUtil.NVL(request.getHeader("User-Agent"));
				if(header.indexOf("edge") > -1){
					System.out.println("edge: " + filename);
					response.setHeader("Content-Disposition", "attachment;filename=" + filename + ";filename*= UTF-8''" + filename); 
				}else if(header.indexOf("hrome") > -1){
					System.out.println("chrome: " + filename);
					response.setHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"");
				}else{
					System.out.println("etc : " + filename);
					response.setHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");
				}
					
				response.setContentLength(fSize);
				FileCopyUtils.copy(in, response.getOutputStream());
	
				in.close();
				response.getOutputStream().flush();
				response.getOutputStream().close();
			}else{
				Writer out = response.getWriter();
				
				out.append("<script>");
				out.append("alert('" + result + "');");
				out.append("</script>");
			}
		}
	}
}
