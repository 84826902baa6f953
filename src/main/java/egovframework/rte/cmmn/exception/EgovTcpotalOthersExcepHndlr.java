package egovframework.rte.cmmn.exception;

import egovframework.rte.fdl.cmmn.exception.handler.ExceptionHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handler for other exceptions; it only logs at debug level and never rethrows.
 */
public class EgovTcpotalOthersExcepHndlr implements ExceptionHandler {
	protected Log log = LogFactory.getLog(this.getClass());

    /**
     * 발생 Exception을 처리한다.
     * Exception 핸들러는 발생된 Exception을 해당 인터페이스를 구현하여 자신만의 방법으로 처리한다.
     * @param exception Exception
     * @param packageName  패키지명
     */
	public void occur(Exception exception, String packageName) {
		// A null exception message is logged as "null".
		log.debug(" EgovTcpotalOthersExcepHndlr run... - " + packageName
				+ " error :" + exception.getMessage());
	}
}
