package egovframework.rte.dsdsm.main.service.impl;

import egovframework.rte.dsdsm.main.service.mainService;
import egovframework.rte.dsdsm.main.service.vo.infomationVO;
import egovframework.rte.dsdsm.main.service.vo.mainVO;
import egovframework.rte.fdl.cmmn.AbstractServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("mainService")
public class mainServiceImpl extends AbstractServiceImpl implements mainService {
	
	@Resource(name="mainServiceDAO")
	private mainServiceDAO mainServiceDAO;
	
	
	/** 귀사의 사업자등록번호를 출력위함 (mainVO VO)*/
	@Override
	public String selectGbn1(mainVO vo) throws Exception {
		return mainServiceDAO.selectGbn1(vo);
	}
	
	/** 귀사의 계약시작일를 구하기 위함 (mainVO VO)*/
	@Override
    public String selectSdate(mainVO vo) throws Exception {
		return mainServiceDAO.selectSdate(vo);
    }
	
	/** 귀사의 계약종료일를 구하기 위함 (mainVO VO)*/
	@Override
    public String selectEdate(mainVO vo) throws Exception {
		return mainServiceDAO.selectEdate(vo);
    }
	
	/** 귀사의 연락처를 구하기 위함 (mainVO VO)*/
	@Override
    public List<mainVO> selectAddr(mainVO vo) throws Exception {
		return mainServiceDAO.selectAddr(vo);
    }
    
    /** 환경설정에 필요한 Data를 불러오기 위함 (mainVO VO)*/
	@Override
    public List<mainVO> selectSetting(mainVO vo) throws Exception {
    	return mainServiceDAO.selectSetting(vo);
     }
    
    /** 검색조건의 기본 (mainVO VO)*/
	@Override
    public List<mainVO> getAccount(mainVO vo) throws Exception {
    	return mainServiceDAO.getAccount(vo);
     } 
    
    /** 검색조건의 기본 (mainVO VO)*/
	@Override
    public List<mainVO> getAccountNm(mainVO vo) throws Exception {
    	return mainServiceDAO.getAccountNm(vo);
     } 
    
    /** 회사코드 리스트 및 회사명 리스트 */
	@Override
    public List<infomationVO> companyCode(infomationVO vo) throws Exception {
    	return mainServiceDAO.companyCode(vo);
    }
    
    /** 로그인 정보 저장 */
	@Override
    public String loginSave(infomationVO vo) throws Exception {
    	return mainServiceDAO.loginSave(vo);
    }
    
    /** 로그인 정보 */
    @Override
    public List<infomationVO> getMember(infomationVO vo) throws Exception {
    	return mainServiceDAO.getMember(vo);
    }
    
    /** 로그인 정보(비밀번호 일치한 값만 가져오는 로직) */
    @Override
    public List<infomationVO> getMemberPw(infomationVO vo) throws Exception {
    	return mainServiceDAO.getMemberPw(vo);
    }
    
    /** 로그인 정보(아이디 존재 개수) */
    @Override
    public int getMemberCnt(infomationVO vo) throws Exception {
    	return mainServiceDAO.getMemberCnt(vo);
    }
    
    /** 부서명을 가져오기 위한 로직(전화번호 부분) */
    @Override
    public List<infomationVO> getTeam(infomationVO vo) throws Exception {
    	return mainServiceDAO.getTeam(vo);
    }

}
