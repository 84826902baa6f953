package egovframework.rte.cmmn.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * STDOUT 로거로 디버그 로그를 남기는 유틸리티 <br/>
 */
public class LogUtil {
  	//===========================================================================
	// PRIVATE, PACKAGE, PROTECTED
	//===========================================================================
	/**
	 * STDOUT 로거 <br/>
	 */

	private static final Log LOG = LogFactory.getLog("STDOUT"); 
	
	//===========================================================================
	// 비 접근 메소드 :: 공개 - PUBLIC 
	//===========================================================================
   public static void debug(String msg)
   {
   		// Every method logs to the logger named "STDOUT" at debug level, so output depends on that
   		// logger's configuration.
   		LOG.debug(msg);
   }
   
   public static void debug(String msg, Throwable t)
   {
   		LOG.debug(msg, t);
   }
   
   /**
	 * trace 디버깅용 : 디버깅을 원할시, bDebug에 true를 넣어준다.<br/>
	 * @param bDebug
	 * @param msg
	 */
	public static void trace(boolean bDebug, String msg)
	{
		// Nothing is written unless bDebug is true; callers passing false log nothing.
		if(!bDebug) return; 
		
		LOG.debug(msg); 		
	}

}
