/*
 * Handles product pages, product-history changes and attachment downloads. Write handlers read
 * "userInfo" and "ROLES" from the session, check the roles, then pass the request parameter map to
 * ProductService. Results come back in the model for the "jsonView" view. History changes that
 * name their own statement send it in the "sqlGbn" parameter. The download handler sets that entry
 * itself, then streams the stored file found through the selected row.
 */
package egovframework.rte.dsdsm.product.web;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.util.DisFileMng;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.dsdsm.product.service.ProductService;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class ProductController {
	Logger log = Logger.getLogger(this.getClass());

    /**
     * File-upload helper, used only by productRegist.
     */
    @Resource(name = "DisFileMng")
    private DisFileMng disFileMng;
    
    @Resource(name = "ProductService")
  private ProductService proService;
	/**
	 * 제품리스트조회
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/product/productList.do")
	public String productList(HttpServletRequest request, Model model,
			HttpSession session) throws Exception {
		
		return "/dsdsm/product/productList";
	}

	/**
	 * 제품등록/등록팝업
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/product/productReg.do")
	public String productReg(HttpServletRequest request, @RequestParam Map<String, Object> reqMap, Model model,	HttpSession session) throws Exception {
		// When "productId" is absent, the model gets null, which the registration page receives as
		// is.
		model.addAttribute("productId",(String)reqMap.get("productId"));
		return "/dsdsm/product/productReg";
	}
	
	/**
	 * 제품정보등록
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@RequestMapping(value = "/product/productRegist.json")
	public String productRegist(HttpServletRequest request, Model model,ModelMap modelmap, @RequestParam Map<String, Object> reqMap, HttpSession session) throws Exception {
		//세션 정보 
		Map userInfos = (Map)session.getAttribute("userInfo");
		
		// Precondition: the session must hold a "userInfo" map, or this line throws a
		// NullPointerException.
		String loginId = (String)userInfos.get("loginId");
	
		
		// 첨부파일 위치 설정
		String keyStr = "/"+reqMap.get("productId")+"/DOC";
		
		// 폴더생성 
		File saveDir = new File(EgovProperties.getProperty("Globals.fileStorePath")+"/"+reqMap.get("productId"));
		// mkdir creates only the last directory, so the fileStorePath directory must already
		// exist.
		if (!saveDir.exists()){
			saveDir.mkdir();
		}
		
		// The cast needs the bound request map to be a HashMap. Spring binds a LinkedHashMap here,
		// which is one. Entries put into this map go to the DAO along with the request parameters.
		HashMap<String , Object> map = (HashMap<String, Object>) reqMap;
		map.put("loginId", loginId);
		
		// 파일정보 처리
		String _atchFileId = "";
		_atchFileId = disFileMng.fileUpload(keyStr, request);
		map.put("addFileId", _atchFileId);
		// The history row records the uploader's loginId and the attachment id returned by
		// fileUpload.
		String productHisId =  proService.insertProductHis(map);
		modelmap.put("productHisId", productHisId);
		return "jsonView";
	}

	@RequestMapping(value = "/product/deleteLastHis.do")
	public String deleteLastHis(HttpServletRequest request, Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception{
			
		Map userInfos = (Map)session.getAttribute("userInfo");
		ArrayList roles = (ArrayList) session.getAttribute("ROLES");
	
		boolean roleExist = false;
		// "ROLES" must be a non-null list of Strings, or the loop throws.
		for(Object role : roles){
			if( ((String)role).equals("SYSMANAGER") ||  ((String)role).equals("QAMANAGER0") ){
				roleExist = true;
				break;
			}
		}				
		String loginId = (String) userInfos.get("loginId");
		String lastRegId = (String) param.get("lastRegId");
		// 삭제는 등록자 본인이면서 시스템관리자 또는 품질관리자인 경우만 가능
		if(loginId.equals(lastRegId) && roleExist){
			int cnt = proService.deleteLastHis((HashMap) param);
			System.out.println("cntcntcntcnt : "+cnt);
			modelmap.put("result", "ok");
			modelmap.put("cnt", cnt);
		}else{
			modelmap.put("result", "warning");
			modelmap.put("warningMsg", "삭제는 등록자, 시스템관리자, 품질관리자만 가능합니다.");
		}
		return "jsonView";
	}
	
	
	
	@RequestMapping(value = "/product/updateHis.do")
	public String updateHis(HttpServletRequest request, Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception{
			
		ArrayList roles = (ArrayList) session.getAttribute("ROLES");
	
		boolean roleExist = false;
		for(Object role : roles){
			if( ((String)role).equals("SYSMANAGER") ||  ((String)role).equals("QAMANAGER0")){
				roleExist = true;
				break;
			}
		}	
		
		// Only the role is checked here, with no match on the registrant. The statement chosen by
		// "sqlGbn" must start with "productDAO.", or the DAO throws IllegalArgumentException.
		if(roleExist ){
			int cnt = proService.updateHis((HashMap) param);
			modelmap.put("result", "ok");
			modelmap.put("cnt", cnt);
		}else{
			modelmap.put("result", "warning");
			modelmap.put("warningMsg", "시스템관리자, 품질관리자만 가능합니다.");
		}
		return "jsonView";
	}

	
	
	
	@RequestMapping(value = "/product/insertHis.do")
	public String insertHis(HttpServletRequest request, Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception{
		//세션 정보 
		Map userInfos = (Map)session.getAttribute("userInfo");
		
		String loginId = (String)userInfos.get("loginId");
		param.put("loginId", loginId);
		ArrayList roles = (ArrayList) session.getAttribute("ROLES");
		boolean adminGbn = false;
		for(Object role : roles){
			// Only SYSMANAGER passes here. QAMANAGER0, accepted by updateHis, is refused.
			if( ((String)role).equals("SYSMANAGER")) {
				adminGbn = true;
				break;
			}
		}
		if(adminGbn){
			String returnStr = proService.insertHis((HashMap) param);
			// On success "result" holds whatever the insert statement returned, not "ok".
			modelmap.put("result", returnStr);
		}else{
			modelmap.put("result", "warning");
			modelmap.put("warningMsg", "시스템관리자만 가능합니다.");
		}
			
		return "jsonView";
	}
	
	
	@RequestMapping(value = "/product/deleteHis.do")
	public String deleteHis(HttpServletRequest request, Model model, ModelMap modelmap, @RequestParam Map<String, Object> param, HttpSession session) throws Exception{
		//세션 정보 
		Map userInfos = (Map)session.getAttribute("userInfo");
		
		String loginId = (String)userInfos.get("loginId");
		param.put("loginId", loginId);
		ArrayList roles = (ArrayList) session.getAttribute("ROLES");
		boolean adminGbn = false;
		for(Object role : roles){
			if( ((String)role).equals("SYSMANAGER")) {
				adminGbn = true;
				break;
			}
		}
		if(adminGbn){
			int returnStr = proService.deleteHis((HashMap) param);
			// On success "result" holds the deleted-row count as a number. A refusal sets "result"
			// to the string "warning".
			modelmap.put("result", returnStr);
		}else{
			modelmap.put("result", "warning");
			modelmap.put("warningMsg", "시스템관리자만 가능합니다.");
		}
			
		return "jsonView";
	}
	
	
	
    /**
     * 다운로드 처리
     * 
     * @param request
     * @param param
     * @param response
     * @throws Exception
     */
    @SuppressWarnings("rawtypes")
	@RequestMapping(value = "/product/downloadFile.do")
    public void downloadFile(HttpServletRequest request, @RequestParam Map<String, Object> param, HttpServletResponse response) throws Exception{
        
        String uploadPath = EgovProperties.getProperty("Globals.fileStorePath");
        // This fixes the statement that selectHis runs, replacing any "sqlGbn" sent in the
        // request.
        param.put("sqlGbn", "ProductDAO.downloadFileInfo");
    	List list  =  proService.selectHis((HashMap) param);
    	
    	// With no matching row, nothing is written and the response stays empty.
    	if(list.size()>0 ){
    		EgovMap map = (EgovMap ) list.get(0);
    		String serverFileNm =  (String)map.get("streFileNm");
    		// The download name is built from the row's product name, registration time and
    		// extension. For "A", "X" and "pdf" it is "A_X.pdf".
    		String filename =  (String)map.get("productNm")+"_"+(String)map.get("regrDttm")+"."+(String)map.get("fileExtsn");
    		
    		File uFile = new File(uploadPath, serverFileNm);    		
            // Both the buffer size and Content-Length come from the stored file's length, cast to
            // int.
            int fSize = (int) uFile.length();
 
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(uFile));
            String mimetype = "text/html";
            response.setCharacterEncoding("UTF-8");
            response.setBufferSize(fSize);
            response.setContentType(mimetype);

            String header = StrUtil.NVL(request.getHeader("User-Agent"));
            // edge 브라우저 인지 확인
            if(header.indexOf("edge") > -1){
            	// URLEncoder encodes spaces as "+", and here they become "%20": "a b.pdf" becomes
            	// "a%20b.pdf".
            	filename = URLEncoder.encode(filename, "UTF-8").replace("+","%20");
                response.setHeader("Content-Disposition", "attachment;filename="+filename+";filename*= UTF-8''"+filename); 
            }else if(header.indexOf("hrome") > -1){
            	// Here each "+" turns back into a space, so "a b.pdf" stays "a b.pdf" while other
            	// characters stay percent-encoded.
            	filename = URLEncoder.encode(filename, "UTF-8").replace("+"," ");
                response.setHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"");
            }else{
            	// Other browsers keep the "+" form, so "a b.pdf" is sent as "a+b.pdf".
            	filename = URLEncoder.encode(filename, "UTF-8");
                response.setHeader("Content-Disposition", "attachment;filename=\"" + filename + "\"");    
            }
             
            response.setContentLength(fSize);
 
            // The whole file is streamed to the response. Spring's FileCopyUtils.copy closes both
            // streams when done.
            FileCopyUtils.copy(in, response.getOutputStream());
            in.close();
            response.getOutputStream().flush();
            response.getOutputStream().close();
    	}        
    }
    
	
}
