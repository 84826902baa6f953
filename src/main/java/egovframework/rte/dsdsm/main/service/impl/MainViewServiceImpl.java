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
		List result = mainViewDAO.selectSrGroup(mapBow);
		return result;
	}

	@Override
	public List selectSrGroupList(Map<String, Object> mapBow) throws Exception {
		List result = mainViewDAO.selectSrGroupList(mapBow);
		return result;
	}

	@Override
	public List selectDisGroup(Map<String, Object> mapBow) throws Exception {
		List result = mainViewDAO.selectDisGroup(mapBow);
		return result;
	}

	@Override
	public List selectDisGroupList(Map<String, Object> mapBow) throws Exception {
		List result = mainViewDAO.selectDisGroupList(mapBow);
		return result;
	}

	@Override
	public List selectNoGroup(Map<String, Object> mapBow) throws Exception {
		List result = mainViewDAO.selectNoGroup(mapBow);
		return result;
	}

	@Override
	public List selectNoGroupList(Map<String, Object> mapBow) throws Exception {
		List result = mainViewDAO.selectNoGroupList(mapBow);
		return result;
	}

	/** 권한(ROLES)에 따라 isSysmanager, isManager 조건을 추가한다. */
	@Override
	public List selectScGroup(Map<String, Object> mapBow) throws Exception {
		mapBow.put("isSysmanager",((List)mapBow.get("ROLES")).contains("SYSMANAGER")?"true":"false");
		mapBow.put("isManager",((List)mapBow.get("ROLES")).contains("MANAGER000")?"true":"false");
		List result = mainViewDAO.selectScGroup(mapBow);
		return result;
	}

	/** 권한(ROLES)에 따라 isSysmanager, isManager 조건을 추가한다. */
	@Override
	public List selectScGroupList(Map<String, Object> mapBow) throws Exception {
		mapBow.put("isSysmanager",((List)mapBow.get("ROLES")).contains("SYSMANAGER")?"true":"false");
		mapBow.put("isManager",((List)mapBow.get("ROLES")).contains("MANAGER000")?"true":"false");
		List result = mainViewDAO.selectScGroupList(mapBow);
		return result;
	}

	@Override
	public List selectSdgbnList(Map<String, Object> mapBow) throws Exception {
		List result = mainViewDAO.selectSdgbnList(mapBow);
		return result;
	}
	/** 메인으로 건별 */
	@Override
	public List selectCmmJsonList(Map<String, Object> mapBow) throws Exception {
		List result = mainViewDAO.selectCmmJsonList(mapBow);
		return result;
	}
    
}
