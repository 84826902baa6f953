/*
 * Stand-in for the eGovFramework runtime's older AbstractServiceImpl (no registry serves it): a base
 * class whose members no service here calls.
 */
package egovframework.rte.fdl.cmmn;

public abstract class AbstractServiceImpl {
}
