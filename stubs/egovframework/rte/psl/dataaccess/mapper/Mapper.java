/*
 * Stand-in for the eGovFramework runtime's @Mapper marker (no registry serves it): names a mapper
 * interface's bean. Nothing in this project scans for it.
 */
package egovframework.rte.psl.dataaccess.mapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Mapper {
	String value() default "";
}
