/*
 * Runs the mapped statement companyDAO.usrMngCompanyCodeSearch with the given companyVO as its
 * parameter, and returns the rows as companyVO objects.
 */
package egovframework.rte.dsdsm.company.service.impl;

import egovframework.rte.dsdsm.company.service.vo.companyVO;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("companyDAO")
public class companyDAO extends EgovAbstractDAO{
	
	public List<companyVO> usrMngCompanyCodeSearch(companyVO companyVo) throws Exception {
	       return list("companyDAO.usrMngCompanyCodeSearch",companyVo);
	 }

}
