/*
 * Stand-in for the eGovFramework runtime's property service (no registry serves it): DisController
 * injects the bean "propertiesService" and calls none of its members.
 */
package egovframework.rte.fdl.property;

public class EgovPropertyService {
}
