/*
 * Implements MainViewService by forwarding each call to the MainViewDAO bean. The two Sc queries
 * first read the map's ROLES list, write two role flags back into that same map and only then
 * query, so their statements can branch on those flags. Every other method passes the map through
 * untouched.
 */
package egovframework.rte.dsdsm.main.service.impl;

import egovframework.rte.dsdsm.main.service.MainViewService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("MainViewService")
public class MainViewServiceImpl implements MainViewService {


	@Resource(name="MainViewDAO")
    private MainViewDAO mainViewDAO;
	
	private Logger log = LogManager.getLogger();
    
	@Override
	public List selectSrGroup(Map<String, Object> mapBow) throws Exception {
		return mainViewDAO.selectSrGroup(mapBow);
	}

	@Override
	public List selectSrGroupList(Map<String, Object> mapBow) throws Exception {
		return mainViewDAO.selectSrGroupList(mapBow);
	}

	@Override
	public List selectDisGroup(Map<String, Object> mapBow) throws Exception {
		return mainViewDAO.selectDisGroup(mapBow);
	}

	@Override
	public List selectDisGroupList(Map<String, Object> mapBow) throws Exception {
		return mainViewDAO.selectDisGroupList(mapBow);
	}

	@Override
	public List selectNoGroup(Map<String, Object> mapBow) throws Exception {
		return mainViewDAO.selectNoGroup(mapBow);
	}

	@Override
	public List selectNoGroupList(Map<String, Object> mapBow) throws Exception {
		return mainViewDAO.selectNoGroupList(mapBow);
	}

	/** 권한(ROLES)에 따라 isSysmanager, isManager 조건을 추가한다. */
	@Override
	public List selectScGroup(Map<String, Object> mapBow) throws Exception {
		// ROLES must be present as a List, since a missing key throws NullPointerException here.
		// The flags are the strings "true" or "false", not booleans. For example, ROLES
		// ["MANAGER000"] gives isSysmanager "false" and isManager "true".
		mapBow.put("isSysmanager",((List)mapBow.get("ROLES")).contains("SYSMANAGER")?"true":"false");
		// contains uses exact equality, so a role must match this string exactly. Both flags can
		// be "true" at once, because the two checks do not depend on each other.
		mapBow.put("isManager",((List)mapBow.get("ROLES")).contains("MANAGER000")?"true":"false");
		return mainViewDAO.selectScGroup(mapBow);
	}

	/** 권한(ROLES)에 따라 isSysmanager, isManager 조건을 추가한다. */
	@Override
	public List selectScGroupList(Map<String, Object> mapBow) throws Exception {
		// Same flag step as selectScGroup, so the grouped and the per-item query see identical
		// conditions.
		mapBow.put("isSysmanager",((List)mapBow.get("ROLES")).contains("SYSMANAGER")?"true":"false");
		mapBow.put("isManager",((List)mapBow.get("ROLES")).contains("MANAGER000")?"true":"false");
		return mainViewDAO.selectScGroupList(mapBow);
	}

	@Override
	public List selectSdgbnList(Map<String, Object> mapBow) throws Exception {
		return mainViewDAO.selectSdgbnList(mapBow);
	}
	/** 메인으로 건별 */
	@Override
	public List selectCmmJsonList(Map<String, Object> mapBow) throws Exception {
		// No role flags are added here, so the statement named by sqlGbn sees only what the caller
		// put in the map.
		return mainViewDAO.selectCmmJsonList(mapBow);
	}
    
}
