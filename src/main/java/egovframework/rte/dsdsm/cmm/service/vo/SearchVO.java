package egovframework.rte.dsdsm.cmm.service.vo;

/**
 * 목록 화면의 검색 조건 (요청 파라미터를 바인딩만 한다)
 */
public class SearchVO {
}
