/*
 * Stand-in for the eGovFramework runtime's EgovAbstractServiceImpl (no registry serves it): the base
 * class of the service implementations; they call none of its members.
 */
package egovframework.rte.fdl.cmmn;

public abstract class EgovAbstractServiceImpl {
}
