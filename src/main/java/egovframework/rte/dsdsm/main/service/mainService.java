package egovframework.rte.dsdsm.main.service;

import egovframework.rte.dsdsm.main.service.vo.infomationVO;
import egovframework.rte.dsdsm.main.service.vo.mainVO;

import java.util.List;

public interface mainService {

	
	 /** 귀사의 사업자등록번호를 출력위함 (mainVO VO)*/
	public String selectGbn1(mainVO vo) throws Exception;
	
	/** 귀사의 계약시작일를 구하기 위함 (mainVO VO)*/
    public String selectSdate(mainVO vo) throws Exception;
	
	/** 귀사의 계약종료일를 구하기 위함 (mainVO VO)*/
    public String selectEdate(mainVO vo) throws Exception;
    
    /** 귀사의 연락처를 구하기 위함 (mainVO VO)*/
    public List<mainVO> selectAddr(mainVO vo) throws Exception;

    /** 환경설정에 필요한 Data를 불러오기 위함*/
    public List<mainVO> selectSetting(mainVO vo) throws Exception;
    
    public List<mainVO> getAccount(mainVO vo) throws Exception;

    public List<mainVO> getAccountNm(mainVO vo) throws Exception;
    
    public List<infomationVO> companyCode(infomationVO vo) throws Exception;
        
    public String loginSave(infomationVO vo) throws Exception;
    
    public List<infomationVO> getMember(infomationVO vo) throws Exception;
    
    public List<infomationVO> getMemberPw(infomationVO vo) throws Exception;

    public int getMemberCnt(infomationVO vo) throws Exception;
    
    public List<infomationVO> getTeam(infomationVO vo) throws Exception;
    
    
}
