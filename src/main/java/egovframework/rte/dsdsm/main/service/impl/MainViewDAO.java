/*
 * Runs the main view's queries through EgovAbstractDAO.list, passing the caller's map as the
 * parameter object. Each method uses one fixed statement ID in the MainView namespace, except
 * selectCmmJsonList, which takes the statement ID from the map's sqlGbn entry.
 */
package egovframework.rte.dsdsm.main.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("MainViewDAO")
public class MainViewDAO extends EgovAbstractDAO{
	
	
	/** 접수방법코드 그룹 */
	public List selectSrGroup(Map<String, Object> mapBow) {         
		// The result is whatever rows the named mapped statement returns; this class adds no
		// filtering or paging.
		return list("MainView.selectSrGroup", mapBow);
	}
	/** 접수방법 건별 */
	public List selectSrGroupList(Map<String, Object> mapBow) {         
		return list("MainView.selectSrGroupList", mapBow);
	}
	/** 처리방법코드 그룹 */
	public List selectDisGroup(Map<String, Object> mapBow) {         
		return list("MainView.selectDisGroup", mapBow);
	}
	/** 처리방법 건별 */
	public List selectDisGroupList(Map<String, Object> mapBow) {         
		return list("MainView.selectDisGroupList", mapBow);
	}
	/** 문의유형코드 그룹 */
	public List selectNoGroup(Map<String, Object> mapBow) {         
		return list("MainView.selectNoGroup", mapBow);
	}
	/** 문의유형 건별 */
	public List selectNoGroupList(Map<String, Object> mapBow) {         
		return list("MainView.selectNoGroupList", mapBow);
	}
	/** 대처결과코드 그룹 */
	public List selectScGroup(Map<String, Object> mapBow) {         
		return list("MainView.selectScGroup", mapBow);
	}
	/** 대처결과 건별 */
	public List selectScGroupList(Map<String, Object> mapBow) {         
		return list("MainView.selectScGroupList", mapBow);
	}
	/** 통계구분코드 건별 */
	public List selectSdgbnList(Map<String, Object> mapBow) {         
		return list("MainView.selectSdgbnList", mapBow);
	}
	/** 메인으로 건별: sqlGbn 값을 쿼리 ID로 실행 */
	public List selectCmmJsonList(Map<String, Object> mapBow) {
		// sqlGbn must hold a full statement ID, namespace included, for example
		// MainView.selectSdgbnList, and a non-String value throws ClassCastException at this cast.
		String sqlGbn = (String) mapBow.get("sqlGbn");
		System.out.println("▷▷"+sqlGbn);
		// The whole map, sqlGbn included, is passed on, so the chosen statement sees the same
		// conditions as the fixed-ID methods.
		return list(sqlGbn,  mapBow);
	}
	
}
