package egovframework.rte.dsdsm.main.service.impl;

import egovframework.rte.dsdsm.main.service.vo.infomationVO;
import egovframework.rte.dsdsm.main.service.vo.mainVO;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("mainServiceDAO")
public class mainServiceDAO extends EgovAbstractDAO {

	/** 귀사의 사업자등록번호 */
	public String selectGbn1(mainVO vo) throws Exception {
        return (String)getSqlMapClientTemplate().queryForObject("mainServiceDAO.selectGbn1", vo);
    }
	/** 귀사의 계약시작일  */
	public String selectSdate(mainVO vo) throws Exception {
        return (String)getSqlMapClientTemplate().queryForObject("mainServiceDAO.selectSdate", vo);
    }
    /** 귀사의 계약종료일  */
	public String selectEdate(mainVO vo) throws Exception {
        return (String)getSqlMapClientTemplate().queryForObject("mainServiceDAO.selectEdate", vo);
    }
	/** 귀사의 연락처 Data */
    public List<mainVO> selectAddr(mainVO vo) throws Exception {
    	return list("mainServiceDAO.selectAddr",  vo);
     }
    
    /** 환경설정에 필요한 Data */
    public List<mainVO> selectSetting(mainVO vo) throws Exception {
    	return list("mainServiceDAO.selectSetting",  vo);
     }

    /** 검색 조건의 기본의 코드와 코드명 */
    public List<mainVO> getAccount(mainVO vo) throws Exception {
    	return list("mainServiceDAO.getAccount",  vo);
     } 
    
    /** 검색 조건의 기본의 코드명에 해당하는 code값 */
    public List<mainVO> getAccountNm(mainVO vo) throws Exception {
    	return list("mainServiceDAO.getAccountNm",  vo);
     } 
    
    /** 회사코드 리스트 및 회사명 리스트 */
    public List<infomationVO> companyCode(infomationVO vo) throws Exception {
    	return list("mainServiceDAO.companyCode",  vo);
     } 
    
    /** 로그인 정보 저장 */
    public String loginSave(infomationVO vo) throws Exception {
    	return (String)insert("mainServiceDAO.loginSave",  vo);
     } 
    
    /** 로그인 정보 */
    public List<infomationVO> getMember(infomationVO vo) throws Exception {
    	return list("mainServiceDAO.getMember",  vo);
     }
    
    /** 로그인 정보(비밀번호 일치한 값만 가져오는 로직) */
    public List<infomationVO> getMemberPw(infomationVO vo) throws Exception {
    	return list("mainServiceDAO.getMemberPw",  vo);
     }
    
    /** 로그인 정보(아이디 존재 개수) */
    public int getMemberCnt(infomationVO vo) throws Exception {
    	return (Integer)getSqlMapClientTemplate().queryForObject("mainServiceDAO.getMemberCnt", vo);
    }
    
    /** 부서명을 가져오기 위한 로직(전화번호 부분) */
    public List<infomationVO> getTeam(infomationVO vo) throws Exception {
    	return list("mainServiceDAO.getTeam",  vo);
     }
    
}
