/*
 * Serves the notice, FAQ and archive boards, user-to-user messages, a set of generic data
 * endpoints, file upload and download, and an Excel export, all as Spring MVC handlers. Identity
 * comes from the session attributes userInfo (a map holding userId, loginId, deptId, businessId
 * and name) and ROLES (a list of role strings), so a login step must have set both before these
 * handlers run. Board write and delete handlers gate on SYSMANAGER through hasSysManagerRole,
 * while updateData accepts SYSMANAGER or MANAGER000. List handlers first count rows, then derive
 * start and end row bounds from pageNo and pageSize, and return list plus a paging map as JSON.
 * setMenuInfo and excelDownload store menuId in the session, and fileUpload later uses it as a
 * folder name.
 */
package egovframework.rte.dsdsm.cmm.web;

import egovframework.rte.cmmn.helper.JsonView;
import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.util.DisFileMng;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.dsdsm.messenger.util.MessengerUtil;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.json.simple.JSONArray;
import org.json.simple.JSONValue;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * The only fields are the two injected collaborators, so nothing is kept between requests; every
 * handler takes its data from request parameters, the session and the Model.
 */
@Controller("CmmController")
public class CmmController {

	
	/** File Manager */
	@Resource(name = "DisFileMng")
	private DisFileMng disFileMng;
	
    /** Common Service */
    @Resource(name = "CmmService")
    private CmmService cmmService;	

    /** File Download **/
	@RequestMapping("/download/downloadFile.do")
	public void downloadFile(@RequestParam("requestedFile") String requestedFile, @RequestParam("oriFilenm") String oriFilenm, HttpServletResponse response) throws Exception{
				
	    // The store root is read from the properties on every call, so a changed setting takes
	    // effect without a restart of this controller.
	    String uploadPath = EgovProperties.getProperty("Globals.fileStorePath");
	    
	    // requestedFile is resolved against the store root and may contain subfolders or parent
	    // references; the next check decides whether it may be served.
	    File uFile = new File (uploadPath,requestedFile);
	    // only files inside the upload directory may be served
	    File baseDir = new File(uploadPath, "");
	    // Canonical paths resolve ".." and links before comparing, and the trailing separator
	    // keeps a sibling such as /data/store2 from passing for /data/store. Example: root
	    // /data/store with requestedFile "../etc/x" gives /data/etc/x, which does not start with
	    // "/data/store/", so insideBase is false.
	    boolean insideBase = uFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator);
	    // File.length returns 0 for a file that does not exist, so a missing file and a path
	    // outside the store both end up with fSize 0 and take the HTML branch.
	    int fSize = insideBase ? (int)uFile.length() : 0;
	    		    
	    System.out.println("fsize = " +fSize);
				
		// Empty files also fail this test and get the error page instead of a zero-byte download.
		if (fSize > 0) {
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(uFile));
			String mimetype = "application/octet-stream";
			
			// The response buffer is sized to the whole file so the body is held until the copy
			// finishes.
			response.setBufferSize(fSize);
			response.setContentType(mimetype);
			// The browser saves the file under oriFilenm, the display name sent by the caller, not
			// under the stored name.
			response.setHeader("Content-Disposition", "attachment; filename=\"" + oriFilenm + "\"");			
			response.setContentLength(fSize);
			// FileCopyUtils.copy moves every byte from the file stream to the response stream.
			FileCopyUtils.copy(in, response.getOutputStream());
			in.close();
			response.getOutputStream().flush();
			response.getOutputStream().close();
			
		} else {
			// Reached when fSize is 0; the page names the requested stored file and offers a
			// history-back link.
			response.setContentType("text/html; charset=UTF-8");
			
			PrintWriter printwriter = response.getWriter();
			printwriter.println("<html>");
			printwriter.println("<br><br><br><h2>Could not get file name:<br>" + requestedFile + "</h2>");
			printwriter.println("<br><br><br><center><h3><a href='javascript: history.go(-1)'>Back</a></h3></center>");
			printwriter.println("<br><br><br>&copy; webAccess");
			printwriter.println("</html>");
			
			printwriter.flush();
			printwriter.close();
	     } 
    }

	/**
	 * Notice Management Page
	 */
    @RequestMapping(value="/notice/noticeWrite.do")
    public ModelAndView noticeWrite(HttpServletResponse response, HttpServletRequest request,Model model, HttpSession session) throws Exception {
		// Builds the notice entry form, either blank or filled with an existing notice.
		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		String sid = request.getParameter("sid");
		
		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		// The default N is replaced by Y below because addObject with the same key overwrites the
		// earlier value; the flag only feeds the view and grants nothing here.
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}		
		
		//기존글일경우 조회
		if (sid != null){			    	
	    	map.put("sid",sid);
	    	// The detail row is looked up with a map holding only sid.
	    	mv.addObject( "result", cmmService.selectNoticeDtl(map) );
	    	mv.addObject( "sid", sid );
		}
		
		// The same view serves both the new and the edit cases; sid in the model tells them apart.
		mv.setViewName("dsdsm/bbs/noticeReg");
		return mv;
    }

	/**
	 * Creates a notice when newYn is Y, otherwise updates notice sid, and in both cases broadcasts
	 * the subject and text to all messenger users afterwards.
	 */
	@RequestMapping(value="/notice/noticeRegist.json")
	public String noticeRegist(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		//form data
		if (!hasSysManagerRole(session)) {
			// Callers without SYSMANAGER get result warning, and neither the database nor the file
			// store is touched.
			model.addAttribute("result", "warning");
			return "jsonView";
		}
		// The author is always the session user, never a request parameter.
		String usrId = (String) ((Map) session.getAttribute("userInfo")).get("userId");
		String ntSubj = request.getParameter("ntSubj");
		String ntCont = request.getParameter("ntCont");
		String popYn = request.getParameter("popYn");
		
		String dispStartDate = request.getParameter("dispStartDate");
		String dispEndDate = request.getParameter("dispEndDate");
		String newYn = request.getParameter("newYn");
		String sid = request.getParameter("sid");
		String openYn = request.getParameter("openYn");
	

		HashMap<Object,Object> map = new HashMap<Object, Object>();
    	map.put("usrId",usrId);
    	map.put("ntSubj",ntSubj);
    	map.put("ntCont",ntCont);
    	map.put("popYn",popYn);
    	map.put("openYn",openYn);
    	map.put("dispStartDate",dispStartDate);
    	map.put("dispEndDate",dispEndDate);
		
		// newYn is required: a missing parameter makes equals throw NullPointerException before
		// anything is stored.
		if (newYn.equals("Y")){
	    	String _atchFileId = "";
	    	// Attachments are uploaded under the prefix NOT_ and the returned id is stored with
	    	// the notice as addFileId.
	    	_atchFileId = disFileMng.fileUpload("NOT_",request);
	       	map.put("addFileId",_atchFileId);
	       	// insertNotice returns the new notice's sid, which is sent back so the client can open
	       	// the new entry.
	       	model.addAttribute("sid", cmmService.insertNotice(map));
		}else{
	       	// Updates reuse the given sid and upload no new attachments.
	       	map.put("sid",sid);
	        cmmService.updateNotice(map);
	        model.addAttribute("sid", sid);
		}
		
		//when complete successfully. send message
		Map userInfos = (Map) session.getAttribute("userInfo");
		String name = (String) userInfos.get("name");
		String msg = "";
		msg += "\n  ▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒";
        msg += "\n  ▣ [시스템 알림 - 공지사항 게시판 ]";
        msg += "\n    제목 : "+ ntSubj;
        msg += "\n    작성자 :"+ name;
        msg += "\n    내용 : ";
        // Tag-like markup is stripped from the content before sending. Example: "<p
        // class=x>Hi</p><br/>" becomes "Hi". ntCont must be present, since replaceAll on null
        // throws.
        msg += "\n    "+ntCont.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>","");
        msg += "\n  ▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒▒";
        // Every messenger user receives the framed text built above.
        MessengerUtil.sendAllUserMsg(msg);	            		
		
		return "jsonView";
	}
	  /**
	 * Notice Management Page
	 */
	@RequestMapping(value="/notice/noticeList.do")
	public ModelAndView noticeList(HttpServletResponse response,  HttpServletRequest request, HttpSession session ) throws Exception{
		// Only renders the list page shell; the rows come later from getNoticeList.
		System.out.println("/notice/noticeList.do");
		ModelAndView mv = new ModelAndView();

		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}
		
		mv.setViewName("dsdsm/bbs/noticeList");
		return mv;
	}
	
	  /**
	 * Notice Business List Page
	 */
	@RequestMapping(value="/notice/getNoticeList.do")
	public ModelAndView getNoticeList(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		HashMap<Object,Object> pagingMap = new HashMap<Object, Object>();
		
		////////////////////////// paging /////////////////////////
		String inqTitle = request.getParameter("inqTitle");
		String inqUserNm = request.getParameter("inqUserNm");
		
		// The page number is parsed as an int, then widened to float; a missing or non-numeric
		// pageNo throws here.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		
		map.put("inqTitle",inqTitle);
		map.put("inqUserNm",inqUserNm);									
		// The count is taken with only the two filters in the map, before any paging keys are
		// added.
		int listCount = cmmService.selectNoticeListCnt(map);
		// Example: 45 rows with pageSize 10 gives 4.5, rounded up to 5 pages; 0 rows gives 0
		// pages.
		int pageCount = (int) Math.ceil((double) listCount / pageSize);
		
		// Only the notice query receives listCount in its map.
		map.put("listCount",listCount);
		// The int cast binds only to pageNo-1, so start stays a float. Example: pageNo 3 and
		// pageSize 10 give start 21.0 and end 30.0, both stored as Float.
		map.put("start",(int)(pageNo-1.0f)*pageSize+1.0f);
		map.put("end",(int)pageNo*pageSize );
		
		List list = cmmService.selectNoticeList(map);
		
		// pageNo and pageSize go back to the client as floats, such as 3.0, while pageCount and
		// listCount stay ints.
		pagingMap.put("pageNo",pageNo);
		pagingMap.put("pageSize",pageSize);
		pagingMap.put("pageCount",pageCount);
		pagingMap.put("listCount",listCount);
		
		model.addAttribute("list",list);
		model.addAttribute("page",pagingMap);
		
		// JsonView renders the request model, which holds list and page added through the Model
		// argument.
		mv.setView(new JsonView());
		return mv;
	}
	
    /**
	 * Notice Management Page
	 */
    @RequestMapping(value="/notice/noticeView.do")
    public ModelAndView noticeView(HttpServletResponse response, HttpServletRequest request,Model model, HttpSession session) throws Exception {
    	ModelAndView mv = new ModelAndView();
    	HashMap<Object,Object> map = new HashMap<Object, Object>();

    	String sid = request.getParameter("sid");
    	// msgGbn is only passed through to the view.
    	String msgGbn = request.getParameter("msgGbn");
    	System.out.println("★★★★ ### noticeView.do sid="+sid);
		
		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}
		
    	// sid alone keys the detail query; bbs is added afterwards so it reaches only the
    	// attachment query.
    	map.put("sid",sid);
    	
    	mv.addObject( "sid", sid );
    	mv.addObject( "msgGbn", msgGbn );
    	mv.addObject( "result", cmmService.selectNoticeDtl(map) );
    	// The board name notice selects which board's attachments selectBbsAddFileList returns for
    	// this sid.
    	map.put("bbs","notice");
    	mv.addObject( "addFileList", cmmService.selectBbsAddFileList(map) );

	    System.out.println("★"+mv.toString());
	
		mv.setViewName("dsdsm/bbs/noticeView");
		return mv;
    }
    
	/**
	 * Soft or hard deletion is up to deleteNotice; this handler removes no attachment files,
	 * unlike the FAQ and archive deletes.
	 */
	@RequestMapping(value="/notice/noticeDelete.json")
	public String noticeDelete(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		//form data
		String sid = request.getParameter("sid");				
		// sid is read before the check, but nothing is deleted unless the session has SYSMANAGER.
		if (!hasSysManagerRole(session)) {
			model.addAttribute("result", "warning");
			return "jsonView";
		}
		// usrId goes to deleteNotice with sid, so the service knows who deleted the notice.
		String usrId = (String) ((Map) session.getAttribute("userInfo")).get("userId");

		HashMap<Object,Object> map = new HashMap<Object, Object>();
		map.put("sid",sid);
		map.put("usrId",usrId);
		
	    //삭제처리
	    cmmService.deleteNotice(map);
		
		return "jsonView";
	}    
    
    //////////////////////////// faq ////////////////////////////////    
    
	/**
	 * Faq Management Page
	 */
    @RequestMapping(value="/faq/faqWrite.do")
    public ModelAndView faqWrite(HttpServletResponse response, HttpServletRequest request,Model model, HttpSession session) throws Exception {
		// Builds the FAQ entry form; unlike the notice form, an edit also loads the existing
		// attachments.
		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
			   	
		String sid = request.getParameter("sid");

		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		// Same view-only SYSMANAGER flag as in noticeWrite.
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}		
		
		//기존글일경우 조회
		if (sid != null){
	    	// Detail is read with sid only, then bbs faq is added for the attachment query.
	    	map.put("sid",sid);
	    	mv.addObject( "result", cmmService.selectFaqDtl(map) );
	    	map.put("bbs","faq");	    	
	    	mv.addObject( "addFileList", cmmService.selectBbsAddFileList(map) );	    	
	    	mv.addObject( "sid", sid );
		}
		
		mv.setViewName("dsdsm/bbs/faqReg");
		return mv;
    }

	/**
	 * Creates an FAQ when newYn is Y, otherwise replaces the attachments of FAQ sid and updates
	 * it.
	 */
	@RequestMapping(value="/faq/faqRegist.json")
	public String faqRegist(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		System.out.println("###### faqRegist.do");
		
		//form data
		if (!hasSysManagerRole(session)) {
			// Without SYSMANAGER the handler returns warning before reading any form data.
			model.addAttribute("result", "warning");
			return "jsonView";
		}
		String usrId = (String) ((Map) session.getAttribute("userInfo")).get("userId");
		String ntSubj = request.getParameter("ntSubj");
		String ntCont = request.getParameter("ntCont");
		// newYn must be present; a null value throws at the equals call below.
		String newYn = request.getParameter("newYn");
		String sid = request.getParameter("sid");
	

		HashMap<Object,Object> map = new HashMap<Object, Object>();
    	map.put("usrId",usrId);
    	map.put("ntSubj",ntSubj);
    	map.put("ntCont",ntCont);
		
		//데이터 파일 upload 처리
		if (newYn.equals("Y")){
	    	String _atchFileId = "";
	       	// New FAQs upload attachments under the prefix FAQ_.
	       	_atchFileId = disFileMng.fileUpload("FAQ_",request);       	
	       	map.put("addFileId",_atchFileId);
	       	// insertFaq returns the new sid, which is passed back to the client.
	       	model.addAttribute("sid", cmmService.insertFaq(map));
		}else{
									
		    //기존파일삭제
		    disFileMng.fileDelete(request);
		    //신규파일업로드
		    String _atchFileId = "";
	       	// The update path deletes the old files through fileDelete first and uploads new ones
	       	// after, so the old attachments are gone even when no new file arrives.
	       	_atchFileId = disFileMng.fileUpload("FAQ_",request);
	       	System.out.println();
	       	// addFileId is put even when fileUpload returns null, unlike archiveRegist.
	       	map.put("addFileId",_atchFileId);
	       	map.put("sid",sid);
	        cmmService.updateFaq(map);
	        model.addAttribute("sid", sid);
		}
		
		return "jsonView";
	}
	  /**
	 * Faq Management Page
	 */
	@RequestMapping(value="/faq/faqList.do")
	public ModelAndView faqList(HttpServletResponse response,  HttpServletRequest request, HttpSession session ) throws Exception{
		// Renders the FAQ list page shell with the role flag; rows come from getfaqList.
		System.out.println("/faq/faqList.do");
		ModelAndView mv = new ModelAndView();

		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}
		
		mv.setViewName("dsdsm/bbs/faqList");
		return mv;
	}
	
	  /**
	 * Faq Business List Page
	 */
	@RequestMapping(value="/faq/getFaqList.do")
	public ModelAndView getfaqList(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		HashMap<Object,Object> pagingMap = new HashMap<Object, Object>();
		
		////////////////////////// paging /////////////////////////
		String inqTitle = request.getParameter("inqTitle");
		String inqUserNm = request.getParameter("inqUserNm");
		
		// Same paging arithmetic as getNoticeList: pageNo and pageSize are required and become
		// floats.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		
		map.put("inqTitle",inqTitle);
		map.put("inqUserNm",inqUserNm);									
		// The count uses only inqTitle and inqUserNm; listCount is not passed into the list query
		// here.
		int listCount = cmmService.selectFaqListCnt(map);
		int pageCount = (int) Math.ceil((double) listCount / pageSize);
		
		// Example: pageNo 2 and pageSize 20 give start 21.0 and end 40.0.
		map.put("start",(int)(pageNo-1.0f)*pageSize+1.0f);
		map.put("end",(int)pageNo*pageSize );
		
		List list = cmmService.selectFaqList(map);
		
		pagingMap.put("pageNo",pageNo);
		pagingMap.put("pageSize",pageSize);
		pagingMap.put("pageCount",pageCount);
		pagingMap.put("listCount",listCount);
		
		model.addAttribute("list",list);
		model.addAttribute("page",pagingMap);
		
		mv.setView(new JsonView());
		return mv;
	}
	
    /**
	 * Faq View Page
	 */
    @RequestMapping(value="/faq/faqView.do")
    public ModelAndView faqView(HttpServletResponse response, HttpServletRequest request,Model model, HttpSession session) throws Exception {
    	ModelAndView mv = new ModelAndView();
    	HashMap<Object,Object> map = new HashMap<Object, Object>();

    	// sid keys both the FAQ detail and, with bbs faq, its attachment list.
    	String sid = request.getParameter("sid");
    	System.out.println("★★★★ ### faqView.do sid="+sid);
		
		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}
		
    	map.put("sid",sid);
    	
    	mv.addObject( "sid", sid );
    	// The detail query runs before bbs is added to the shared map.
    	mv.addObject( "result", cmmService.selectFaqDtl(map) );
    	map.put("bbs","faq");	    	
    	mv.addObject( "addFileList", cmmService.selectBbsAddFileList(map) );
    	
	    System.out.println("★"+mv.toString());
	
		mv.setViewName("dsdsm/bbs/faqView");
		return mv;
    }
    
	/**
	 * Deletes FAQ sid together with its attachment files, for SYSMANAGER only.
	 */
	@RequestMapping(value="/faq/faqDelete.json")
	public String faqDelete(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		System.out.println("###### faqDelete.do");
		//form data
		String sid = request.getParameter("sid");				
		// Unauthorised callers get warning and no files or rows are removed.
		if (!hasSysManagerRole(session)) {
			model.addAttribute("result", "warning");
			return "jsonView";
		}
		String usrId = (String) ((Map) session.getAttribute("userInfo")).get("userId");
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		map.put("sid",sid);
		map.put("usrId",usrId);
		System.out.println("##########################################");
		System.out.println(map.toString());
		//기존파일삭제
	    disFileMng.fileDelete(request);
	    //삭제처리
	    cmmService.deleteFaq(map);
		
		return "jsonView";
	}        
    
    /////////////////////////// archive ////////////////////////////    
    
	/**
	 * Archive Management Page
	 */
    @RequestMapping(value="/archive/archiveWrite.do")
    public ModelAndView archiveWrite(HttpServletResponse response, HttpServletRequest request,Model model, HttpSession session) throws Exception {
		// Builds the archive entry form; an edit loads the detail and the attachments of board
		// archive.
		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
			   	
		String sid = request.getParameter("sid");

		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		// Same view-only SYSMANAGER flag as in noticeWrite.
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}		
		
		//기존글일경우 조회
		if (sid != null){
	    	map.put("sid",sid);
	    	mv.addObject( "result", cmmService.selectArchiveDtl(map) );
	    	map.put("bbs","archive");	    	
	    	mv.addObject( "addFileList", cmmService.selectBbsAddFileList(map) );	    	
	    	mv.addObject( "sid", sid );
		}
		
		mv.setViewName("dsdsm/bbs/archiveReg");
		return mv;
    }

	/**
	 * Creates an archive entry when newYn is Y, otherwise replaces its attachments and updates
	 * entry sid.
	 */
	@RequestMapping(value="/archive/archiveRegist.json")
	public String archiveRegist(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		//form data
		if (!hasSysManagerRole(session)) {
			// Without SYSMANAGER nothing is read or written beyond the warning result.
			model.addAttribute("result", "warning");
			return "jsonView";
		}
		String usrId = (String) ((Map) session.getAttribute("userInfo")).get("userId");
		String ntSubj = request.getParameter("ntSubj");
		String ntCont = request.getParameter("ntCont");
		String newYn = request.getParameter("newYn");
		String sid = request.getParameter("sid");

		HashMap<Object,Object> map = new HashMap<Object, Object>();
    	map.put("usrId",usrId);
    	map.put("ntSubj",ntSubj);
    	map.put("ntCont",ntCont);
		
    	System.out.println(map.toString());
		//데이터 파일 upload 처리
		if (newYn.equals("Y")){
	    	String _atchFileId = "";
	       	// New entries upload attachments under the prefix ARC_.
	       	_atchFileId = disFileMng.fileUpload("ARC_",request);
	       	map.put("addFileId",_atchFileId);
	       	model.addAttribute("sid", cmmService.insertArchive(map));
		}else{
									
		    //기존파일삭제
		    disFileMng.fileDelete(request);
		    //신규파일업로드
		    String _atchFileId = "";
	       	_atchFileId = disFileMng.fileUpload("ARC_",request);
	       	// addFileId is only set when fileUpload returned an id, so a null id never reaches
	       	// updateArchive as a value.
	       	if (_atchFileId!=null) map.put("addFileId",_atchFileId);
	       	map.put("sid",sid);
	        cmmService.updateArchive(map);
	        model.addAttribute("sid", sid);
		}
		
		return "jsonView";
	}
	  /**
	 * Archive Management Page
	 */
	@RequestMapping(value="/archive/archiveList.do")
	public ModelAndView archiveList(HttpServletResponse response,  HttpServletRequest request, HttpSession session ) throws Exception{
		// Renders the archive list page shell; rows come from getarchiveList.
		System.out.println("/archive/archiveList.do");
		ModelAndView mv = new ModelAndView();

		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}
		
		mv.setViewName("dsdsm/bbs/archiveList");
		return mv;
	}
	
	  /**
	 * Archive Business List Page
	 */
	@RequestMapping(value="/archive/getArchiveList.do")
	public ModelAndView getarchiveList(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		HashMap<Object,Object> pagingMap = new HashMap<Object, Object>();
		
		////////////////////////// paging /////////////////////////
		String inqTitle = request.getParameter("inqTitle");
		String inqUserNm = request.getParameter("inqUserNm");
		
		// Same required pageNo and pageSize, widened to float as in getNoticeList.
		float pageNo = Integer.parseInt(request.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(request.getParameter("pageSize").toString());
		
		
		map.put("inqTitle",inqTitle);
		map.put("inqUserNm",inqUserNm);									
		int listCount = cmmService.selectArchiveListCnt(map);
		// Example: 7 rows with pageSize 5 gives pageCount 2.
		int pageCount = (int) Math.ceil((double) listCount / pageSize);
		
		// Example: pageNo 1 and pageSize 5 give start 1.0 and end 5.0.
		map.put("start",(int)(pageNo-1.0f)*pageSize+1.0f);
		map.put("end",(int)pageNo*pageSize );
		
		List list = cmmService.selectArchiveList(map);
		
		pagingMap.put("pageNo",pageNo);
		pagingMap.put("pageSize",pageSize);
		pagingMap.put("pageCount",pageCount);
		pagingMap.put("listCount",listCount);
		
		model.addAttribute("list",list);
		model.addAttribute("page",pagingMap);
		
		mv.setView(new JsonView());
		return mv;
	}
	
    /**
	 * Archive Management Page
	 */
    @RequestMapping(value="/archive/archiveView.do")
    public ModelAndView archiveView(HttpServletResponse response, HttpServletRequest request,Model model, HttpSession session) throws Exception {
    	ModelAndView mv = new ModelAndView();
    	HashMap<Object,Object> map = new HashMap<Object, Object>();

    	// sid keys both the archive detail and, with bbs archive, its attachment list.
    	String sid = request.getParameter("sid");
		
		//권한 여부
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		mv.addObject( "hasRole", "N" );
		if( roleList != null ) {
			if( roleList.contains("SYSMANAGER") ) {
				mv.addObject( "hasRole", "Y" );
			}
		}
		
    	map.put("sid",sid);
    	
    	mv.addObject( "sid", sid );
    	// The detail query runs before bbs is added to the shared map.
    	mv.addObject( "result", cmmService.selectArchiveDtl(map) );
    	map.put("bbs","archive");	    	
    	mv.addObject( "addFileList", cmmService.selectBbsAddFileList(map) );
	
		mv.setViewName("dsdsm/bbs/archiveView");
		return mv;
    }
    
	/**
	 * Deletes archive entry sid and its files, for SYSMANAGER only.
	 */
	@RequestMapping(value="/archive/archiveDelete.json")
	public String archiveDelete(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		System.out.println("###### archiveDelete.do");
		//form data
		String sid = request.getParameter("sid");				
		if (!hasSysManagerRole(session)) {
			model.addAttribute("result", "warning");
			return "jsonView";
		}
		String usrId = (String) ((Map) session.getAttribute("userInfo")).get("userId");
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		map.put("sid",sid);
		map.put("usrId",usrId);
		System.out.println("##########################################");
		System.out.println(map.toString());
		//기존파일삭제
	    disFileMng.fileDelete(request);
	    //삭제처리
	    cmmService.deleteArchive(map);
		
		return "jsonView";
	} 

	/**
	 * Uploads chat attachments under the prefix CHT_ and returns their file list; unlike the board
	 * handlers, it checks no role.
	 */
	@RequestMapping(value="/chat/uploadFile.json")
	public String uploadFile(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		System.out.println("######Chat uploadFile.do");
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		String atchFileId = "";
	    atchFileId = disFileMng.fileUpload("CHT_",request);
	       	   
		map.put("atchFileId",atchFileId);
		// The new attachment id is the only key used to look the uploaded files back up.
		model.addAttribute("addFile", cmmService.selectChatAddFileList(map) );
		return "jsonView";
	}

	/**
	 * message list json
	 * @param request
	 * @param model
	 * @param session
	 * @return jsonView
	 * @throws Exception
	 */
	@RequestMapping(value="/msg/getMsgList.do")
	public ModelAndView getMsgList(HttpServletRequest request, Model model, HttpSession session) throws Exception {

		// Lists the session user's messages, filtered and paged like the board lists.
		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		HashMap<Object,Object> pagingMap = new HashMap<Object, Object>();
		
		
		////////////////////////// paging /////////////////////////
		String inqFrom = request.getParameter("inqFrom");
		String inqTo = request.getParameter("inqTo");
		
		// Unlike the board lists, missing pageNo and pageSize default to 1 and 20.
		float pageNo = Integer.parseInt((request.getParameter("pageNo")!=null?request.getParameter("pageNo"):"1").toString());
		float pageSize = Integer.parseInt((request.getParameter("pageSize")!=null?request.getParameter("pageSize"):"20").toString());
		    
		// Messages are always scoped to the session user's id, never to a request parameter.
		Map userInfo = (Map) session.getAttribute("userInfo");
		map.put("userId",    userInfo.get("userId"));
    	map.put("inqSrchType",  request.getParameter("inqSrchType"));
    	map.put("inqUserNm",    request.getParameter("inqUserNm")  );
    	map.put("inqCont",      request.getParameter("inqCont")    );
    	map.put("inqRead",      request.getParameter("inqRead")    );
    	// Dates are sent as YYYY-MM-DD and stored in the map as YYYYMMDD; absent dates add no key.
    	if(inqFrom!=null)map.put("inqFrom",     inqFrom.replaceAll("-", "") );
    	if(inqTo!=null)map.put("inqTo",       inqTo.replaceAll("-", "")  );
    	
		// The count uses the same filter map as the list, so pageCount matches the filtered rows.
		int listCount = cmmService.selectMsgListCnt(map);
		int pageCount = (int) Math.ceil((double) listCount / pageSize);
		
		// Example: the default pageNo 1 and pageSize 20 give start 1.0 and end 20.0.
		map.put("start",(int)(pageNo-1.0f)*pageSize+1.0f);
		map.put("end",(int)pageNo*pageSize );
		
		List list = cmmService.selectMsgList(map);
		pagingMap.put("pageNo",pageNo);
		pagingMap.put("pageSize",pageSize);
		pagingMap.put("pageCount",pageCount);
		pagingMap.put("listCount",listCount);
		
		model.addAttribute("list",list);
		model.addAttribute("page",pagingMap);
		
		mv.setView(new JsonView());
		return mv;
	}	
	/**
	 * message read or not
	 */
	@RequestMapping(value="/msg/getUnreadMsgCnt.json")
	public ModelAndView getUnreadMsgCnt(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		// Returns the number of unread messages for the session user.
		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		Map userInfo = (Map) session.getAttribute("userInfo");
    	map.put("userId",    userInfo.get("userId"));
    	List result = cmmService.selectUnreadCnt(map);
		// Only the first row is sent; an empty result makes get(0) throw
		// IndexOutOfBoundsException.
		model.addAttribute("unreadCnt",result.get(0));
		mv.setView(new JsonView());
		return mv;
	}
	
	@RequestMapping(value="/msg/removeMsg.json")
	public ModelAndView removeMsg(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		ModelAndView mv = new ModelAndView();
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		Map userInfo = (Map) session.getAttribute("userInfo");
    	map.put("userId", userInfo.get("userId"));
    	// deleteMsg receives both the session user and msgId.
    	map.put("msgId",  request.getParameter("msgId"));
    	mv.addObject("result", cmmService.deleteMsg(map) );
		mv.setView(new JsonView());
		return mv;
	}

	@RequestMapping(value="/msg/sendMessage.json")
	public String sendMessage(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		// The sender is always the session user.
		Map userInfo = (Map) session.getAttribute("userInfo");
		System.out.println("###### sendMessage.json");
		//form data
		String msgCont = request.getParameter("msgCont");
		String tempYn = request.getParameter("tempYn");
		
		HashMap<Object,Object> map = new HashMap<Object, Object>();
    	map.put("userId",userInfo.get("userId"));
    	map.put("msgCont",msgCont);    	
    	map.put("tempYn",tempYn);    	
    	// getParameterValues returns every recvId value as a String array, or null when none was
    	// sent.
    	map.put("recvId",request.getParameterValues("recvId") );   
    	// tempYn must be present. N stores the message, then its recipient rows; any other value
    	// stores the message alone.
    	if (tempYn.equals("N")){
        	String _atchFileId = "";
        	// Attachments are uploaded under the prefix MSG_ in both branches.
        	_atchFileId = disFileMng.fileUpload("MSG_",request);
        	map.put("addFileId",_atchFileId);
        	String msgId = "";
        	// insertMsg returns the new message id, which insertMsgRecv needs in the map to link
        	// the recipients.
        	msgId = cmmService.insertMsg(map);
        	map.put("msgId",msgId);
        	System.out.println("###########MSGID### :"+map.toString());
        	cmmService.insertMsgRecv(map);
    	}else{
			//데이터 파일 upload 처리
		    
	    	String _atchFileId = "";
	       	_atchFileId = disFileMng.fileUpload("MSG_",request);
	       	
	       	// In this branch addFileId is only set when an id came back.
	       	if (_atchFileId!=null)map.put("addFileId",_atchFileId);
	       	
	       	cmmService.insertMsg(map);
    	}
		return "jsonView";
	}
	
    /**
	 * Message View Page
	 */
    @RequestMapping(value="/msg/msgView.do")
    public ModelAndView msgView(HttpServletResponse response, HttpServletRequest request,Model model, HttpSession session) throws Exception {
    	// Shows one message to the session user, marking it read first when opened from the inbox.
    	ModelAndView mv = new ModelAndView();
    	HashMap<Object,Object> map = new HashMap<Object, Object>();

		Map userInfo = (Map) session.getAttribute("userInfo");
    	map.put("userId",userInfo.get("userId"));
    	
    	String msgId = request.getParameter("msgId");
    	String srchType = request.getParameter("inqSrchType");
    	
    	System.out.println("★★★★/msg/msgView.do ="+msgId+srchType);
		
    	// srchType travels in the map, so the detail queries can tell inbox from other views.
    	map.put("msgId",msgId);
    	map.put("srchType",srchType);

    	//수신함이면 읽음처리    	
    	if (srchType.equals("receive")){
    		cmmService.updateMsgRead(map);    		
    	}
    	mv.addObject( "result",      cmmService.selectMsgDtl(map) );
    	mv.addObject( "recvList", 	 cmmService.selectMsgDtlRecv(map) );    	
    	// Detail, recipients and attachments are three separate queries over the same map.
    	mv.addObject( "addFileList", cmmService.selectMsgAtchFileList(map) );
    	
    	mv.addObject( "srchType",srchType );

	    System.out.println("★"+mv.toString());
	
		mv.setViewName("dsdsm/msg/popMsgView");
		return mv;
    }
	
	/**
	 * Generic paged query: the whole request parameter map goes to the service, plus computed
	 * bounds and the session's business id.
	 */
	@RequestMapping("/cmm/getCmmSelectList.do")
	public String selectCmmJsonList(HttpSession session, ModelMap model, @RequestParam Map<String, Object> param) throws Exception {
		HashMap<Object,Object> pageinMap = new HashMap<Object, Object>();
		// pageNo and pageSize must be numeric strings; unlike the board lists, the math here stays
		// in int.
		int pageNo = Integer.parseInt((String) param.get("pageNo"));
		int pageSize = Integer.parseInt((String) param.get("pageSize"));
		
		
		int listCount = cmmService.selectCmmJsonListCnt(param); // Listcount
		// Example: 31 rows with pageSize 15 gives 2.07, rounded up to 3 pages.
		int pageCount = (int) Math.ceil((double) listCount / pageSize);
		
		pageinMap.put("pageNo",pageNo);
		pageinMap.put("pageSize",pageSize);
		pageinMap.put("pageCount",pageCount);
		pageinMap.put("listCount",listCount);
		
		// Example: pageNo 2 and pageSize 15 give start 16 and end 30 as ints.
		param.put("start", (pageNo-1)*pageSize+1);
		param.put("end", pageNo*pageSize);
		param.put("listCount", listCount);

		System.out.println("########################## Param Start ###############################");
		Set s = param.keySet();
		Iterator info = s.iterator();
		// Only values of keys that already exist are replaced, which is no structural change, so
		// iterating the key set while putting does not throw ConcurrentModificationException.
		while (info.hasNext()){
			String key = (String)info.next();
			
			if (key.equals("JsonList")) {
				// A JsonList parameter is replaced by the parsed JSONArray, or by null when it was
				// empty.
				param.put(key,toJson((String)param.get(key)));
			}
			
			// Procedure Array 지원함수
			if (key.equals("arrayList")) {
				// An arrayList parameter becomes a String array; "a#b#c" becomes ["a","b","c"].
				param.put(key,((String)param.get(key)).split("#"));
			}
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End   ###############################");
		
		Map userInfos = (Map) session.getAttribute("userInfo");
		// Added after the loop, so it is not printed, and it overrides any businessId sent by the
		// client.
		param.put("businessId", userInfos.get("businessId") );
		
		System.out.println((pageNo-1)*pageSize+1);
		System.out.println(pageNo*pageSize);
		
		// The whole map goes to selectCmmJsonList, the same call getFileInetType uses with an
		// sqlGbn entry.
		List list = cmmService.selectCmmJsonList(param);
		model.put("list",list);
		model.put("page",pageinMap);
		return "jsonView";
	}
	

	/**
	 * Generic update that runs only for SYSMANAGER or MANAGER000; all others get a warning
	 * message.
	 */
	@RequestMapping("/cmm/updateData.do")
	public String updateData(HttpServletRequest request, Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception {
		
		Map userInfos = (Map) session.getAttribute("userInfo");
		
		// A missing ROLES attribute counts as no role.
		ArrayList roles = (ArrayList) session.getAttribute("ROLES");
		boolean roleExist = roles != null && (roles.contains("SYSMANAGER") || roles.contains("MANAGER000"));
		// The session's business id overrides any value of the same name from the client.
		param.put("businessId", userInfos.get("businessId") );

		System.out.println("########################## Param Start ###############################");
		Set s = param.keySet();
		Iterator info = s.iterator();
		while (info.hasNext()) {
			String key = (String)info.next();
			
			// JsonList and arrayList are converted exactly as in selectCmmJsonList.
			if (key.equals("JsonList")) {
				param.put(key,toJson((String)param.get(key)));
			}
			
			// Procedure Array 지원함수
			if (key.equals("arrayList")) {
				param.put(key,((String)param.get(key)).split("#"));
			}
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End   ###############################");
								
		if (roleExist){
			// The cast works because Spring binds @RequestParam Map into a LinkedHashMap, which is
			// a HashMap; cnt is the count returned by updateData.
			int cnt = cmmService.updateData((HashMap) param);
			modelmap.put("result", "ok");		
			modelmap.put("cnt", cnt);		
		}else{
			modelmap.put("result", "warning");		
			modelmap.put("warningMsg", "작성자, 수정권한이 있는 사람만 가능합니다.");
		}
	
		return "jsonView";
	}	
	/**
	 * Generic insert; no role is checked, and the session identity is written into the map before
	 * the service call.
	 */
	@RequestMapping("/cmm/insertData.do")
	public String insertData(HttpServletRequest request, Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception {
		Map userInfos = (Map) session.getAttribute("userInfo");
		String loginId = (String) userInfos.get("loginId");
		String deptId = (String) userInfos.get("deptId");
		String businessId = (String) userInfos.get("businessId");
		String userId = (String) userInfos.get("userId");
		
		// These puts replace any loginId, userId, deptId or businessId sent by the client.
		param.put("loginId", loginId);
		param.put("userId", userId);								// 사이트 개개인의 key값으로서 ID 부여. userId string 값	
		param.put("deptId", deptId);								// 현재 부서코드
		param.put("businessId", businessId);
		

		Set s = param.keySet();
		Iterator info = s.iterator();
		while (info.hasNext()) {
			String key = (String)info.next();
			
			// JsonList and arrayList are converted as in the other generic handlers.
			if (key.equals("JsonList")) {
				param.put(key,toJson((String)param.get(key)));
			}
			
			// Procedure Array 지원함수
			if (key.equals("arrayList")) {
				param.put(key,((String)param.get(key)).split("#"));
			}
			System.out.println("["+key+"] : "+param.get(key));
		}
		
		// The string returned by insertData goes back unchanged as result.
		String returnStr = cmmService.insertData((HashMap) param);
		modelmap.put("result", returnStr);
		return "jsonView";
	}	
	
	/**
	 * Generic delete; no role is checked and the map carries the session's loginId.
	 */
	@RequestMapping("/cmm/deleteData.do")
	public String deleteData(HttpServletRequest request, Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception {
		Map userInfo = (Map) session.getAttribute("userInfo");
		String loginId = (String) userInfo.get("loginId");
		
		param.put("loginId", loginId);
		// The business id is stored under the key busniseId, not businessId as in the other
		// handlers.
		param.put("busniseId"	, userInfo.get("businessId"));
		
				
		// The int from deleteData goes back as result.
		int returnStr = cmmService.deleteData((HashMap) param);
		modelmap.put("result", returnStr);
		return "jsonView";
		
	}
	
	/**
	 * Runs the generic query without paging and returns its rows as detail.
	 */
	@RequestMapping("/cmm/getCmmJsonDetail.do")
	public String getCmmJsonDetail(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
		
		Map userInfo = (Map) session.getAttribute("userInfo");
		// The whole ROLES list goes into the map next to the user's ids.
		param.put("ROLES", session.getAttribute("ROLES"));
		param.put("deptId", userInfo.get("deptId"));
		param.put("userId", userInfo.get("userId"));
		param.put("loginId", userInfo.get("loginId"));
		param.put("busniseId"	, userInfo.get("businessId"));
		
		System.out.println("########################## Param Start ###############################");
		Set s = param.keySet();
		Iterator info = s.iterator();
		while (info.hasNext()){
			String key = (String)info.next();
			
			if (key.equals("JsonList")) {
			}
			System.out.println("["+key+"] : "+param.get(key));
		}
		System.out.println("########################## Param End ###############################");
		// The rows are returned as detail, and result is always ok when no exception occurs.
		List cmmJsonList = cmmService.selectCmmJsonList(param);
		map.put("detail", cmmJsonList);
		
		map.put("result","ok");
		map.put("msg","");
		return "jsonView";
	}
	
	@RequestMapping("/cmm/printPreView.do")
	public String printPreview() throws Exception {
		// Plain view name; no model data is added.
		return "/dsdsm/cmmn/printPreview";
	}
	
	@RequestMapping("/cmm/deptManagement.do")
	public String deptManagement(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		return "/dsdsm/cmmn/deptManagement";
	}
	
	@RequestMapping("/cmm/roleManagement.do")
	public String roleManagement(HttpServletRequest request, Model model, HttpSession session) throws Exception {
		return "/dsdsm/cmmn/roleManagement";
	}
	
	// 공지, FAQ, 자료실의 등록과 삭제는 시스템관리자만 (화면도 그때만 버튼을 보인다); 작성자는 세션 사용자
	private boolean hasSysManagerRole(HttpSession session) {
		// A session without ROLES yields false, so every gated handler treats it as unauthorised.
		List<String> roleList = (List<String>)session.getAttribute("ROLES");
		return roleList != null && roleList.contains("SYSMANAGER");
	}
	
	/**
	 * Parses a JSON array text. Null or empty input returns null. Malformed JSON, or a valid value
	 * that is not an array, ends in IllegalArgumentException carrying the input. Example:
	 * "[{\"a\":1}]" gives a one-element JSONArray.
	 */
	private JSONArray toJson (String jsonStr){
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		System.out.println(jsonStr);
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		JSONArray lstJson = null;
		if (jsonStr==null || jsonStr.equals("")){
		}else{
			try {
				Object obj = JSONValue.parseWithException(jsonStr);
				// A JSON object here fails the cast with ClassCastException, which the catch below
				// also turns into IllegalArgumentException.
				lstJson = (JSONArray)obj;
			} catch (Exception e) {
				throw new IllegalArgumentException("JsonList: " + jsonStr, e);
			}
		}
		return lstJson;
	}
	
	
	@RequestMapping("/cmm/setMenuInfo.do")
	public String setMenuInfo(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
		// The stored menuId later becomes the folder name in fileUpload, so this call must come
		// before an upload that relies on it.
		session.setAttribute("menuInfo", param.get("menuId"));
		return "jsonView";
	}
	
	@RequestMapping("/cmm/excelDownload.do")
	public String excelDownload(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
		// Like setMenuInfo, this stores menuId for later uploads.
		session.setAttribute("menuInfo", param.get("menuId"));
		
		String sheetName = StrUtil.nvl((String) param.get("sheetName"),"New");
		String template = StrUtil.nvl((String) param.get("template"), "BlankTemplate");
		int startCellX = Integer.parseInt(StrUtil.nvl((String) param.get("startCellX"), "0")); 
		// startCellX and startCellY must be numeric; a non-numeric value throws
		// NumberFormatException.
		int startCellY = Integer.parseInt(StrUtil.nvl((String) param.get("startCellY"), "0")); 
		// the workbook is written as sheetName.xls beside the templates, never over one (…Template.xls)
		if (sheetName.equals(template) || sheetName.endsWith("Template")) {
			throw new IllegalArgumentException("sheetName: " + sheetName);
		}
	    
	    // Rows come from the same generic query as selectCmmJsonList, without paging keys.
	    List<EgovMap> list = cmmService.selectCmmJsonList(param);
	    System.out.println(list.toString());
	    
	    try {
			// The template is located through excelTemplateFile, which refuses names outside the
			// template folder.
			FileInputStream fileIn = new FileInputStream(excelTemplateFile(template+".xls"));
		
			HSSFWorkbook wb = new HSSFWorkbook(fileIn);
			HSSFSheet sheet = wb.getSheetAt(0);
			// Only the first sheet is renamed and filled.
			wb.setSheetName(0, sheetName); 
			
			// The template must have rows 1 to 3 with a cell at column 3; otherwise getRow or
			// getCell returns null and the call throws.
			Row eduTitleLine = sheet.getRow(1);
			eduTitleLine.getCell(3).setCellValue(" " + (String)param.get("eduTitle"));
			
			Row eduTimeLine = sheet.getRow(2);
			eduTimeLine.getCell(3).setCellValue(" " + (String)param.get("eduTime"));
				
			Row eduPlaceLine = sheet.getRow(3);
			eduPlaceLine.getCell(3).setCellValue(" " + (String)param.get("eduPlace"));
			
			
			
	        for(int i=0; i<list.size(); i++) {    	 
	            // Data rows start two below startCellY. Example: startCellY 4 puts the first row
	            // at index 6, the next at 7.
	            Row newRow = sheet.createRow(startCellY + i + 2);	            	           
	            EgovMap userMap = list.get(i);
	                    	
	            for(int idx=0; idx<userMap.size(); idx++) {
	            	// Columns are offsets from startCellX: the running number i+1, then deptName,
	            	// then name. Example: startCellX 0 fills columns 1, 2 and 3.
	            	newRow.createCell(startCellX+1).setCellValue(i+1);
	            	newRow.createCell(startCellX+2).setCellValue((String)userMap.get("deptName"));
	            	newRow.createCell(startCellX+3).setCellValue((String)userMap.get("name"));
	            }
	            
	        }		
	        // Asks Excel to recalculate the template's formulas when the file is opened, since the
	        // new rows are not reflected in cached results.
	        wb.setForceFormulaRecalculation(true);
	        
	        String FileName = sheetName+".xls";
	        // The workbook is written to the server's template folder as sheetName.xls, replacing
	        // any file of that name; nothing is streamed to the client.
	        FileOutputStream fileOut = new FileOutputStream(excelTemplateFile(FileName), false);
	        wb.write(fileOut);
	        fileOut.close();
	        
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }		
				
		return "jsonView";
	}
	
	/**
	 * Resolves a file name inside the configured template folder and throws FileNotFoundException
	 * when the result would fall outside it.
	 */
	private File excelTemplateFile(String fileName) throws IOException {
		String templatePath = EgovProperties.getProperty("Globals.excelTemplatePath");
		// The path is built by string concatenation, so the setting acts as a prefix rather than
		// as a parent folder.
		File file = new File(templatePath + fileName);
		// Taking the parent of templatePath plus "_" gives the folder the prefix points into.
		// Example: "/x/tpl/" gives /x/tpl, while "/x/tpl" gives "/x/tpl_", whose parent is /x.
		File baseDir = new File(templatePath + "_").getAbsoluteFile().getParentFile();
		String base = baseDir.getCanonicalPath();
		// The trailing separator keeps /x/tpl2 from passing the prefix test for /x/tpl; a root
		// such as "/" already ends with one.
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		// Example: fileName "../a.xls" under /x/tpl/ resolves to /x/a.xls, which fails the test.
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new FileNotFoundException(fileName);
		}
		return file;
	}
	
	@RequestMapping("/cmm/excelImpoter.do")
	public String excelImporter(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
		// Plain view name; the parameters are not used.
		return "/dsdsm/cmmn/PmsExcelImporter";
	}
	
	@RequestMapping("/cmm/inetCmmJs.do")
	public String inetCmmjsPage(HttpSession session, ModelMap map, @RequestParam Map<String, Object> param) throws Exception {
		return "/js/inetCmmJs";
	}
		
	@RequestMapping("/cmmcode/getCmmCode.do")
	public String getCmmCode(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, ModelMap model,	HttpSession session) throws Exception {
		HashMap<Object,Object> map = new HashMap<Object, Object>();
		// Only codeId is passed on to getCmmDitcList.
		map.put("codeId",param.get("codeId") );
		model.addAttribute("cmmCode",cmmService.getCmmDitcList(map));
		return "jsonView";
	}	
	
	
	@RequestMapping("/cmm/fileUpload.do")
	public String fileUpload(HttpServletRequest request, @RequestParam HashMap<Object, Object> param, ModelMap model,	HttpSession session) throws Exception {
		
		// Builds a per-day, per-menu upload folder under the store root.
		Calendar cal = Calendar.getInstance();
		String yyyy = cal.get(Calendar.YEAR)+"";
		// Calendar months run from 0, hence the +1; month 3 and day 5 give mm "03" and dd "05", so
		// subDir always has eight digits.
		String mm = (cal.get(Calendar.MONTH)+1<10)?"0"+(cal.get(Calendar.MONTH)+1):(cal.get(Calendar.MONTH)+1)+"";
		String dd = (cal.get(Calendar.DATE)<10)?"0"+cal.get(Calendar.DATE):cal.get(Calendar.DATE)+"";
		// The menu folder comes from the session value set by setMenuInfo or excelDownload.
		String menuId = StrUtil.NVL((String) session.getAttribute("menuInfo"));
		
		String subDir = yyyy+mm+dd;
		String uploadPath = EgovProperties.getProperty("Globals.fileStorePath")+subDir+"/"+menuId+"/";
		File path = new File(uploadPath);     
		// the folder must stay inside the file store
		if (!path.getCanonicalPath().startsWith(new File(EgovProperties.getProperty("Globals.fileStorePath")).getCanonicalPath() + File.separator)) {
			throw new FileNotFoundException(uploadPath);
		}
		if (!path.exists() ) {     
			// mkdirs creates the date folder and the menu folder in one call.
			path.mkdirs(); 
		}
		
		String actionCmd = (String)param.get("actionCommand");
		// actionCommand is required; only insert uploads, and any other value just makes sure the
		// folder exists.
		if (actionCmd.equals("insert")){
			 // The folder key takes the place of the prefix the board handlers pass, such as NOT_.
			 String keyStr = "/"+subDir+"/"+menuId+"/";
		     String atchFileId = disFileMng.fileUpload(keyStr, request);
			 model.addAttribute("addFileId", atchFileId);
		}		     
		return "jsonView";
	}	

	@RequestMapping("/download/getFileInetType.do")
	public void getFileInetType(@RequestParam("fileId") String fileId, @RequestParam("fileSn") String fileSn, HttpServletResponse response) throws Exception{
				
	    String uploadPath = EgovProperties.getProperty("Globals.fileStorePath");
	    Map<String, Object> param = new HashMap<String, Object>();
	    
		// sqlGbn names the statement for the generic query, keyed by attachment id and file serial
		// number.
		param.put("sqlGbn",  "inet.selectFileInfo");
		param.put("atchFileId", fileId);	    
		param.put("fileSn", fileSn);

		List fileData = cmmService.selectCmmJsonList(param);
		// The first row is used; an unknown id and serial number leave the list empty and get(0)
		// throws.
		EgovMap fileInfo = (EgovMap) fileData.get(0);
	    
	    // The stored name locates the file on disk, and the original name is only used for the
	    // download name.
	    String requestedFile = (String) fileInfo.get("streFileNm");
	    String oriFileNm = (String) fileInfo.get("orignlFileNm");
	    File uFile = new File (uploadPath,requestedFile);
	    // A missing stored file has length 0 and gets the HTML error page.
	    int fSize = (int)uFile.length();
	    		    
	    System.out.println("fsize = " +fSize);
				
		if (fSize > 0) {
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(uFile));
			String mimetype = "application/octet-stream";
			
			response.setBufferSize(fSize);
			response.setContentType(mimetype);
			// The original name is URL-encoded in UTF-8, so non-ASCII letters become %XX sequences
			// and a space becomes "+", e.g. "a b.txt" becomes "a+b.txt".
			response.setHeader("Content-Disposition", "attachment; filename=\"" + URLEncoder.encode(oriFileNm, "UTF-8") + "\"");			
			response.setContentLength(fSize);
			FileCopyUtils.copy(in, response.getOutputStream());
			in.close();
			response.getOutputStream().flush();
			response.getOutputStream().close();
			
		} else {
			response.setContentType("text/html; charset=UTF-8");
			
			PrintWriter printwriter = response.getWriter();
			printwriter.println("<html>");
			// The error page shows the stored file name that was looked up.
			printwriter.println("<br><br><br><h2>Could not get file name:<br>" + requestedFile + "</h2>");
			printwriter.println("<br><br><br><center><h3><a href='javascript: history.go(-1)'>Back</a></h3></center>");
			printwriter.println("<br><br><br>&copy; webAccess");
			printwriter.println("</html>");
			
			printwriter.flush();
			printwriter.close();
	     } 
    }	
	
}
