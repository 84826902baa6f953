package egovframework.rte.dsdsm.main.service.vo;

/**
 * /home/main.do 의 검색 조건 (요청 파라미터를 바인딩만 한다)
 */
public class DsDefaultSearchVO {
}
