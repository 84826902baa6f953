package egovframework.rte.dsdsm.main.service.vo;

/**
 * mainService 의 회원/회사 조회 인자 타입
 */
public class infomationVO {
}
