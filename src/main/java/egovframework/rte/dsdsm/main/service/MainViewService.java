/*
 * Declares the main view's queries. Each method takes a condition map and returns an untyped List
 * of rows. Most come as a Group and GroupList pair, and selectCmmJsonList runs whichever query the
 * map names.
 */
package egovframework.rte.dsdsm.main.service;

import java.util.List;
import java.util.Map;

public interface MainViewService {
	
	/**
	 * mapBow is the shared condition map, and implementations may add keys to it, as selectScGroup
	 * does, so a caller should not expect it back unchanged.
	 */
	public List selectSrGroup(Map<String, Object> mapBow) throws Exception;

	public List selectSrGroupList(Map<String, Object> mapBow) throws Exception;
	
	public List selectDisGroup(Map<String, Object> mapBow) throws Exception;
	
	public List selectDisGroupList(Map<String, Object> mapBow) throws Exception;
	
	public List selectNoGroup(Map<String, Object> mapBow) throws Exception;
	
	public List selectNoGroupList(Map<String, Object> mapBow) throws Exception;
	
	public List selectScGroup(Map<String, Object> mapBow) throws Exception;
	
	public List selectScGroupList(Map<String, Object> mapBow) throws Exception;

	public List selectSdgbnList(Map<String, Object> mapBow) throws Exception;

	/**
	 * 메인으로 리턴해야 하는 JSON 통합DAO 실행Service
	 * @param mapBow 실행할 쿼리 ID(sqlGbn)와 조건
	 * @return List
	 * @throws Exception
	 */
	public List selectCmmJsonList(Map<String, Object> mapBow) throws Exception;
    
	
}
