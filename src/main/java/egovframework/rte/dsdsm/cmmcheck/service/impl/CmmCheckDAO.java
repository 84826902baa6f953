/*
 * Runs the two menu-permission lookups for the service. Each method passes the CmmCheckVO as the
 * parameter of a named mapped statement through the inherited select call and casts the single
 * result object to Map.
 */
package egovframework.rte.dsdsm.cmmcheck.service.impl;

import egovframework.rte.dsdsm.cmmcheck.service.vo.CmmCheckVO;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * @Class Name : CmmCheckDAO.java
 * @Description : CmmCheck DAO Class
 */

@Repository("CmmCheckDAO")
public class CmmCheckDAO extends EgovAbstractDAO {
	
	private Logger  log = LogManager.getLogger(); // Logging

	
	public Map getMenuCrudConfireChek(CmmCheckVO vo) throws Exception{
		return (Map) select("CmmCheckDAO.getMenuCrudConfireChekMenuId", vo);
	}
	
	/**
	 * Takes the same VO as the method above, but this statement is keyed by URL, and menuId
	 * carries the URL here.
	 */
	public Map getMenuCrudConfireChekUrl(CmmCheckVO vo) throws Exception{
		return (Map) select("CmmCheckDAO.getMenuCrudConfireChekUrl", vo);
	}
	
}
