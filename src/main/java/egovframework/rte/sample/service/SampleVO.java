package egovframework.rte.sample.service;

/**
 * 샘플 레코드 (SampleMapper 의 인자 타입)
 */
public class SampleVO {
}
