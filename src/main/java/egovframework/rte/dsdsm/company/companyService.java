/*
 * Declares the company code search, which takes a companyVO filter and returns matching companyVO
 * rows.
 */
package egovframework.rte.dsdsm.company;

import egovframework.rte.dsdsm.company.service.vo.companyVO;

import java.util.List;

public interface companyService {
	
	List<companyVO> usrMngCompanyCodeSearch(companyVO companyVo)throws Exception;
	
}
