/*
 * Declares an empty public class with no fields or methods.
 */
package egovframework.rte.sample.web;

public class TestSample {
}
