/*
 * Stand-in for the eGovFramework runtime's ExceptionHandler (no registry serves it): what the
 * project's exception handlers implement.
 */
package egovframework.rte.fdl.cmmn.exception.handler;

public interface ExceptionHandler {
	void occur(Exception exception, String packageName);
}
