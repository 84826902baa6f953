/*
 * Stand-in for the eGovFramework runtime's EgovBizException (no registry serves it): the checked
 * business exception that CmmnTransformHelper reports.
 */
package egovframework.rte.fdl.cmmn.exception;

public class EgovBizException extends Exception {

	private static final long serialVersionUID = 1L;

	public EgovBizException(String message) {
		super(message);
	}
}
