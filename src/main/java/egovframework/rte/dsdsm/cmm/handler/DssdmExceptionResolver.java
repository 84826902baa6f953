/*
 * Turns an exception from request handling into a view. For URIs containing ".json" it always
 * picks the jsonError view and puts a URL-encoded message in the request. Otherwise it uses the
 * parent's exception-to-view mappings; the chosen view then gets its mapped status code and a
 * model from the parent.
 */
package egovframework.rte.dsdsm.cmm.handler;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.SimpleMappingExceptionResolver;

/**
 * json 요청에서 발생한 예외는 jsonError 뷰로 리턴되고
 * 나머지는 매핑된 예외 설정에 따라 지정된 뷰로 보내진다.
 */
public class DssdmExceptionResolver extends SimpleMappingExceptionResolver {
	
	private Logger log = LogManager.getLogger();
	
	@Override
	protected ModelAndView doResolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		String viewName = null;
		String strUri = request.getRequestURI();
		Integer statusCode = null;
		
		// indexOf > 0 needs ".json" after the first character, so "/app/list.json" takes this
		// branch.
		if(strUri != null && strUri.indexOf(".json")> 0){
			viewName = "/dsdsm/cmmn/jsonError";
			if(ex != null && ex.getMessage() != null ) {
				// encodeURI 해서 한글이 전달되도록
				try {
					request.setAttribute("MESSAGE",  URLEncoder.encode( ex.getMessage(), "utf-8" ) );
				}catch(Exception e) {
					// If the UTF-8 form throws, the one-argument form encodes with the platform
					// default charset.
					request.setAttribute("MESSAGE",  URLEncoder.encode( ex.getMessage() ) );
				}
			}else {
				if(ex != null) ex.printStackTrace();
				else System.out.println("exception 이 넘어오지 않았습니다.");
				request.setAttribute("MESSAGE", "");
			}
		}else {
			viewName = determineViewName(ex, request); // 매핑된 예외 설정에서 viewName을 확인한다.
		}
		
		if(viewName != null) {
			statusCode = determineStatusCode(request, viewName);
			if(statusCode != null) {
				applyStatusCodeIfPossible(request, response, statusCode);
			}
			return getModelAndView(viewName, ex, request);
		}else {
			// Returning null leaves the exception unresolved, so another resolver in the chain can
			// handle it.
			return null;
		}
	}
}
