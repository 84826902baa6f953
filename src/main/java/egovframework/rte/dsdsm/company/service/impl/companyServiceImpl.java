/*
 * Implements the company code search by passing the filter object straight to companyDAO, which is
 * injected by bean name, and returning its list unchanged. No checks or transformation happen
 * here.
 */
package egovframework.rte.dsdsm.company.service.impl;

import egovframework.rte.dsdsm.company.companyService;
import egovframework.rte.dsdsm.company.service.vo.companyVO;
import egovframework.rte.fdl.cmmn.AbstractServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("companyService")
public class companyServiceImpl extends AbstractServiceImpl implements companyService{
	
	@Resource(name = "companyDAO")
	private companyDAO companyDAO;

	
	
	@Override
	public List<companyVO> usrMngCompanyCodeSearch(companyVO companyVo) throws Exception {
		
		return companyDAO.usrMngCompanyCodeSearch(companyVo);
		
	}

}
