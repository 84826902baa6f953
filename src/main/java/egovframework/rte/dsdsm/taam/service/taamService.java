package egovframework.rte.dsdsm.taam.service;

import java.util.HashMap;
import java.util.List;

/**
 * Beyond the filter values, the list query also reads the start and end bounds from the same map.
 */
public interface taamService {

	/**
	 * 근태현황 목록 개수
	 * @param h
	 * @return
	 * @throws Exception
	 */
	int getTaamListCount(HashMap h) throws Exception;
	
	/**
	 * 근태현황 목록
	 * @param h
	 * @return
	 * @throws Exception
	 */
	List getTaamList(HashMap h) throws Exception;
}
