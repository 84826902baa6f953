package egovframework.rte.dsdsm.taam.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("taamDAO")
public class taamDAO extends EgovAbstractDAO{

	/**
	 * 근태현황 목록 개수
	 * @param h
	 * @return
	 * @throws Exception
	 */
	public int getTaamListCount(HashMap h) throws Exception{
		// A null count from the mapped query throws here on unboxing.
		return (Integer)select("taamDAO.getTaamListCount", h);
	}
	
	/**
	 * 근태현황 목록
	 * @param h
	 * @return
	 * @throws Exception
	 */
	public List getTaamList(HashMap h) throws Exception{
		// Callers cast each returned row to a Map.
		return list("taamDAO.getTaamList", h);
	}
	
}
