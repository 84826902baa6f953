package egovframework.rte.dsdsm.cmmcheck.service.impl;

import egovframework.rte.dsdsm.cmmcheck.service.CmmCheckSerive;
import egovframework.rte.dsdsm.cmmcheck.service.vo.CmmCheckVO;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * @Class Name : CmmCheckImpl.java
 * @Description : CmmCheck Business Implement Class
 */

@Service("CmmCheckSerive")
public class CmmCheckImpl implements CmmCheckSerive{

	@Resource(name = "CmmCheckDAO")
    private CmmCheckDAO CmmCheckDAO;

	private Logger  log = LogManager.getLogger(); // Logging
	
    /**
	 * 부서코드와 메뉴ID로 메뉴 권한 정보 조회
     * @param comCode String
     * @param codeId String
     * @return Map
     * @exception Exception
     */
    @Override
    public Map menuCrudConfireChek(String comCode,String codeId) throws Exception {
    	
    	// The department code goes into dutyCd and the menu ID into menuId; no other VO field is
    	// set.
    	CmmCheckVO vo = new CmmCheckVO();
    	vo.setDutyCd(comCode);
    	vo.setMenuId(codeId);
    	return CmmCheckDAO.getMenuCrudConfireChek(vo);
    }
    
    @Override
    public Map menuCrudConfireChekUrl(String comCode,String codeId) throws Exception {
    	
    	// codeId here is a URL, yet it is stored in menuId, so the URL query must read menuId.
    	CmmCheckVO vo = new CmmCheckVO();
    	vo.setDutyCd(comCode);
    	vo.setMenuId(codeId);
    	return CmmCheckDAO.getMenuCrudConfireChekUrl(vo);
    }

}
