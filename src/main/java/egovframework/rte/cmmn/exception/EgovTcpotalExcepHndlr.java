/*
 * Implements the framework ExceptionHandler by writing the package name and exception message to
 * this class's debug log; the exception is neither rethrown nor recovered.
 */
package egovframework.rte.cmmn.exception;

import egovframework.rte.cmmn.util.LogUtil;
import egovframework.rte.fdl.cmmn.exception.handler.ExceptionHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EgovTcpotalExcepHndlr implements ExceptionHandler {

	/**
	 * The logger is named from the runtime class, so a subclass logs under its own name.
	 */
	protected Log log = LogFactory.getLog(this.getClass());

	public void occur(Exception ex, String packageName) {
        log.debug(" EgovServiceExceptionHandler run... - " + packageName + " error :" + ex.getMessage());
        
        
        try {
        	log.debug(" EgovServiceExceptionHandler try ");
        } catch (Exception e) {
        	LogUtil.debug(e.getMessage());
        }
	}

}
