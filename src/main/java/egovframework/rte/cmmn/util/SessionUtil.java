package egovframework.rte.cmmn.util;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Session에 직접 접근을 하기 위한 클래스
 * 
 *
 */
public class SessionUtil {
	
	/**
	 * Session에 등록된 데이터를 가져옴<br/>
	 * @param strKeyName : session에 등록된 Key
	 * @return Object : 사용하려는 객체
	 * @throws Exception
	 */
	public static Object getAttribute(String strKeyName) throws Exception {
		// getRequestAttributes returns null when no request is bound to the current thread, so
		// these calls then throw NullPointerException.
		return RequestContextHolder.getRequestAttributes().getAttribute(strKeyName, RequestAttributes.SCOPE_SESSION);
	}

	/**
	 * Session에 데이터를 등록함<br/>
	 * @param strKeyName : session에 등록할 Key
	 * @param object : session에 입력하려는 객체
	 * @throws Exception
	 */
	public static void setAttribute(String strKeyName, Object object) throws Exception {
		// Session scope keeps the object for later requests of the same session.
		RequestContextHolder.getRequestAttributes().setAttribute(strKeyName, object, RequestAttributes.SCOPE_SESSION);
	}

	/**
	 * Session에 등록된 데이터를 제거함<br/>
	 * @param strKeyName : session에 등록된 Key
	 * @throws Exception
	 */
	public static void removeAttribute(String strKeyName) throws Exception {
		RequestContextHolder.getRequestAttributes().removeAttribute(strKeyName, RequestAttributes.SCOPE_SESSION);
	}
}
