package egovframework.rte.sample.service;

/**
 * 샘플 목록 검색 조건 (SampleMapper 의 인자 타입)
 */
public class SampleDefaultVO {
}
