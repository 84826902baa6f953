/*
 * Spring MVC controller for the education notice and education info screens. Most handlers copy
 * request parameters such as command and sid into the model and return a JSP view name. The list
 * screens set a hasRole flag from the session's ROLES list. getNoticeList counts and fetches
 * notice rows through CmmService and returns them with paging data as JSON. downloadExcelFile
 * streams a spreadsheet template from a configured directory to the browser.
 */
package egovframework.rte.dsdsm.education.web;

import egovframework.rte.cmmn.helper.JsonView;
import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.util.DisFileMng;
import egovframework.rte.dsdsm.cmm.util.StrUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class EduController {

	/**
	 * Not used by any handler shown here.
	 */
	@Resource(name = "DisFileMng")
	private DisFileMng disFileMng;
	
	@Resource(name = "CmmService")
	private CmmService cmmService;
	
	Logger log = LogManager.getLogger();
	
	/**
	 * 교육 공지사항 목록 화면을 불러온다.
	 * 
	 * @param modelmap
	 * @param response
	 * @param request
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/education/eduNoticeList.do")
	public String noticeList(ModelMap modelmap, HttpServletResponse response,HttpServletRequest request,HttpSession session)
			throws Exception {
		
		// ROLES is read from the session as a list of role names; the cast is unchecked, so any
		// other stored type fails at the first call on it.
		List<String> roleList = (List<String>) session.getAttribute("ROLES");
		
		// When the session has no ROLES attribute, hasRole is not put into the model at all,
		// unlike eduInfoList, which defaults it to N.
		if(roleList != null) {
			System.out.println(roleList.contains("SYSMANAGER"));
			if(roleList.contains("SYSMANAGER")) {
				modelmap.put("hasRole", "Y");
			}else {
				modelmap.put("hasRole", "N");
			}
			
		}
		
		return "dsdsm/education/eduNoticeList";
	}
	
	/**
	 * Opens the registration form; the caller's command and sid are passed through unchanged for
	 * the view to use.
	 */
	@RequestMapping("/education/eduNoticeReg.do")
	public String eduNoticeReg(HttpServletResponse response,HttpServletRequest request,HttpSession session,
			ModelMap modelmap,@RequestParam Map<String, Object> param) throws Exception {
		
		modelmap.put("command",param.get("command"));
		modelmap.put("sid", param.get("sid"));
	
		return "dsdsm/education/eduNoticeReg";
	}
	

	
	/**
	 * Renders the same eduNoticeReg view as registration, so the form tells edit from create only
	 * by the command and sid it receives.
	 */
	@RequestMapping("/education/eduNoticeMod.do")
	public String eduNoticeMod(HttpServletResponse response,HttpServletRequest request,HttpSession session,
			ModelMap modelmap,@RequestParam Map<String, Object> param) throws Exception {
		
		
		modelmap.put("command",param.get("command"));
		modelmap.put("sid", param.get("sid"));
	
		return "dsdsm/education/eduNoticeReg";
	}
	
	/**
	 * 교육 공지사항 목록을 페이지 단위로 조회하여 JSON으로 반환한다.
	 * 
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/education/getEduNoticeList.do")
	public ModelAndView getNoticeList(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		ModelAndView mv = new ModelAndView();
		
		HashMap map = new HashMap();
		HashMap pagingMap = new HashMap();
		
		String inqTitle = request.getParameter("inqTitle");
		String inqUserNm = request.getParameter("inqUserNm");
		
		// The page number and size are parsed as ints but held as floats, so the division below is
		// floating point and can be rounded up.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		map.put("inqTitle", inqTitle);
		map.put("inqUserNm", inqUserNm); 
		
		int listCount = cmmService.selectNoticeListCnt(map);
		// Example: 25 rows with pageSize 10 gives 25 / 10.0 = 2.5, rounded up to 3 pages.
		int pageCount = (int)Math.ceil((listCount / pageSize));
		
		map.put("listCount", listCount);
		// The bounds are 1-based and inclusive. For pageNo 2 and pageSize 10 they are start 11 and
		// end 20, stored as Float values.
		map.put("start", ((pageNo - 1) * pageSize) + 1);
		map.put("end", pageNo * pageSize);
		
		// The same map carries both the search filters and the row bounds into the list query.
		List list = cmmService.selectNoticeList(map);
		
		pagingMap.put("pageNo", pageNo);
		pagingMap.put("pageSize", pageSize);
		pagingMap.put("pageCount", pageCount);
		pagingMap.put("listCount", listCount);
		
		model.addAttribute("list", list);
		model.addAttribute("page", pagingMap);
		
		// JsonView serializes the Model attributes list and page, not the ModelAndView's own empty
		// model.
		mv.setView(new JsonView());
		
		return mv;
	}
	
	/**
	 * Only the sid is passed on; the view loads the notice itself.
	 */
	@RequestMapping("/education/eduNoticeView.do")
	public String eduNoticeView(HttpServletRequest request, Model model, ModelMap modelmap, HttpSession session
			,@RequestParam Map<String, Object> param) throws Exception {
		
		modelmap.put("sid", (String)param.get("sid"));
		
		return "dsdsm/education/eduNoticeView";
	}
	
	/**
	 * 교육 정보 목록 화면을 불러온다.
	 * 
	 * @param response
	 * @param request
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/education/eduInfoList.do")
	public ModelAndView eduInfoList(HttpServletResponse response,HttpServletRequest request,HttpSession session)
			throws Exception {
	
		ModelAndView mv = new ModelAndView();
		
		List<String> roleList = (List<String>) session.getAttribute("ROLES");
		
		// N is set first so the flag exists even when ROLES is missing, and it is overwritten with
		// Y only for SYSMANAGER.
		mv.addObject("hasRole", "N"); 
		
		if(roleList != null && roleList.contains("SYSMANAGER")) {
			mv.addObject("hasRole", "Y"); 
		}
		
		
		mv.setViewName("dsdsm/education/eduInfoList");
		
		return mv;
	}
	
	@RequestMapping("/education/eduInfoView.do")
	public String eduInfoView(HttpServletRequest request, Model model, ModelMap modelmap, HttpSession session
			,@RequestParam Map<String, Object> param) throws Exception {
		
		modelmap.put("sid", (String)param.get("sid"));
		
		return "dsdsm/education/eduInfoView";
	}
	
	@RequestMapping("/education/eduInfoReg.do")
	public String eduInfoReg(HttpServletResponse response,HttpServletRequest request,HttpSession session,
			ModelMap modelmap,@RequestParam Map<String, Object> param) throws Exception {
		
		modelmap.put("command",param.get("command"));
		modelmap.put("sid", param.get("sid"));
	
		return "dsdsm/education/eduInfoReg";
	}
	
	/**
	 * Returns the view name with no model data.
	 */
	@RequestMapping("/education/eduInfoUserList.do")
	public String eduInfoUserList(HttpServletResponse response,HttpServletRequest request,HttpSession session)
			throws Exception {
	
		return "dsdsm/education/eduInfoUserList";
	}
	
	/**
	 * 엑셀 양식 파일(UserList.xls)을 다운로드 한다.
	 * 
	 * @param session
	 * @param request
	 * @param param
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping(value = "/education/downloadExcelFile.do")
	public void downloadExcelFile(HttpSession session, HttpServletRequest request, @RequestParam Map<String, Object> param, HttpServletResponse response)
			throws Exception {

		// The session must hold userInfo, or the get calls below throw.
		Map userInfo = (Map)session.getAttribute("userInfo");
		
		// The caller's identity is added to param, but nothing later in this method reads param.
		param.put("ROLES", session.getAttribute("ROLES"));
		param.put("deptId", userInfo.get("deptId"));
		param.put("userId", userInfo.get("userId"));
		param.put("loginId", userInfo.get("loginId"));
		
		// The template path comes from the Globals.excelTemplatePath property, with the fixed file
		// name UserList.xls.
		String excelPath = EgovProperties.getProperty("Globals.excelTemplatePath");
		String filename = "UserList.xls";
		boolean result = false;

		/** 엑셀 양식 파일이 있는지 체크함. */
		File excelFile = new File(excelPath + filename);
		System.out.println(excelFile.exists());
		if (excelFile.exists()) {
			result = true;
		}

		if (result) {
			File uFile = new File(excelPath, filename);
			// The file length is cast to int and used for both the buffer size and the
			// Content-Length header.
			int fSize = (int) uFile.length();

			BufferedInputStream in = new BufferedInputStream(new FileInputStream(uFile));
			String mimetype = "application/vnd.ms-excel";

			response.setCharacterEncoding("UTF-8");
			response.setBufferSize(fSize);
			response.setContentType(mimetype);
			
			// NVL is applied to the User-Agent header before the substring checks, so those checks
			// run on its result rather than on a possibly absent header.
			String header = StrUtil.NVL(request.getHeader("User-Agent"));

			if (header.indexOf("edge") > -1) {
				System.out.println("edge: " + filename);
				response.setHeader("Content-Disposition", "attachment;filename=" + filename + ";filename*= UTF-8''" + filename);
			} else if (header.indexOf("hrome") > -1) {
				System.out.println("chrome: " + filename); 
				
				response.setHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"");
			} else {
				System.out.println("etc : " + filename);
				response.setHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");
			}

			response.setContentLength(fSize);

			// FileCopyUtils copies the whole file to the response stream; the input stream is
			// closed afterwards and the output is then flushed and closed.
			FileCopyUtils.copy(in, response.getOutputStream());
			in.close();
			response.getOutputStream().flush();
			response.getOutputStream().close();
		} else {
			// When the template is missing, the response body is a script that shows an alert
			// instead of a file.
			Writer out = response.getWriter();
			out.append("<script>");
			out.append("alert('Excel 파일이 생성시 오류가 발생하였습니다!!');");
			out.append("</script>");
		}
	}
}
