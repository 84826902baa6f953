/*
 * Runs before each mapped handler. It marks the response as not cacheable, then lets the request
 * through only when the session holds a userInfo map with a non-null userId. Otherwise it
 * redirects within the context path: .json URIs go to the JSON error endpoint, the site-data URI
 * goes to an empty view, and anything else goes to the login page. It then returns false, so the
 * handler is not invoked.
 */
package egovframework.rte.dsdsm.cmm.handler;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
* 로그인 체크 인터셉터 
*/
@SuppressWarnings("restriction")
public class LoginCheckInterceptor extends HandlerInterceptorAdapter {
	
	Logger log = LogManager.getLogger();
	
	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
	        throws Exception {

		boolean result = false;
		HttpSession session = request.getSession();
		String uri = request.getRequestURI();
		log.debug("request.uri : " + uri);
		response.setHeader("Cache-Control", "no-store");
		response.setHeader("Pragma", "no-cache");
	      
		// setHeader replaces the earlier value, so HTTP/1.1 requests end up with no-cache instead
		// of no-store.
		if( request.getProtocol().equals("HTTP/1.1") )
			response.setHeader("Cache-Control", "no-cache");

		Map userInfo = (Map)session.getAttribute("userInfo");

		if( userInfo != null && userInfo.get("userId") != null ) {
			result = true;
		}else{
	  		String ctxPath = request.getContextPath() ;
	  		request.setAttribute("MESSAGE", "로그인 정보가 없습니다.");
	  		// json을 호출한 경우는 jsonError로 보낸다.
	  		if(StringUtils.contains(uri, ".json")) {
	  			response.sendRedirect(ctxPath + "/cmm/jsonError.do");
	  		}else if(StringUtils.contains(uri, "/cmm/dssdmSiteData.do")) {
	  			response.sendRedirect(ctxPath + "/cmm/emptyView.do");
	  		}else {
	  			response.sendRedirect(ctxPath + "/login/login.do");
	  		}
		}
      return result;
   }
}
