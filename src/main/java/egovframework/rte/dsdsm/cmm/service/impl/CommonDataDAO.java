package egovframework.rte.dsdsm.cmm.service.impl;

import com.ibatis.sqlmap.client.SqlMapClient;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("CommonDataDAO")
public class CommonDataDAO extends EgovAbstractDAO {

	/**
	 * 사용자 메뉴 권한 정보 조회 쿼리<br>
	 *
	 * @param data 조회 조건
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 사용자 메뉴 권한 정보
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getMenu(Map<String, Object> data) throws Exception{

		Map<String, Object> returnData = new HashMap<String, Object>();
		// Rows are wrapped under the key LIST, which is always set; callers of getMenu, getCode
		// and getCodeWithshtnm read them from there.
		returnData.put("LIST",(List<Map<String, Object>>)list("CommonData.getMenu", data));
		
		return returnData;
	}


	/**
	 * 코드 리스트를 조회<br>
	 *
	 * @param data 조회 조건
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 코드 정보
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCode(Map<String, Object> data) throws Exception{
		
		Map<String, Object> returnData = new HashMap<String, Object>();
		returnData.put("LIST", (List<Map<String, Object>>)list("CommonData.getCode", data));
		
		return returnData;
	}


	/**
	 * 코드 리스트를 조회<br>
	 *
	 * @param data 조회 조건
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 코드 정보
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCodeWithshtnm(Map<String, Object> data) throws Exception{

		Map<String, Object> returnData = new HashMap<String, Object>();
		returnData.put("LIST", (List<Map<String, Object>>)list("CommonData.getCodeWithshtnm", data));
		
		return returnData;
	}

	
	/**
	 * 조직도 부서 리스트를 조회<br>
	 *
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 조직도 부서 정보
	 */
	@SuppressWarnings("unchecked")
	public List getDeptCode() throws Exception {
		List result = null;
		result = list("CommonData.getDeptCode");
		return result;
	}

	// 사용자 목록 조회
	public List getUserList() throws Exception {
		List result = null;
		result = list("CommonData.getUserList");
		return result;
	}

	// 환경변수 조회
	public List getEnv(Map<String, Object> data) throws Exception {
		List result = null;
		result = list("CommonData.getEnv", data);
		return result;
	}

	/**
	 * The service calls this with null, so the statement then runs with no parameter object.
	 */
	public List getPortlet(Map<String, Object> data) throws Exception {
		List result = null;
		result = list("CommonData.getPortlet", data);
		return result;
	}

	public void updateEnv(List<Map<String, Object>> data) throws Exception {
		// The transaction starts before the batch so the queued updates run inside it; each update
		// is only queued until executeBatch sends them together, and the commit keeps them. An
		// empty list queues nothing. The transaction ends, rolled back on a failure, either way.
		SqlMapClient sqlMapClient = getSqlMapClient();
		sqlMapClient.startTransaction();
		try {
			sqlMapClient.startBatch();
			for(Map<String, Object> m : data)
				sqlMapClient.update("CommonData.updateEnv", m);
			sqlMapClient.executeBatch();
			sqlMapClient.commitTransaction();
		} finally {
			sqlMapClient.endTransaction();
		}
	}

	public void updatePortlet(Map<String, String> data) throws Exception {
		update("CommonData.updatePortlet", data);
	}

	public void updateSrJob(Map<String, String> data) throws Exception {
		update("CommonData.updateSrJob", data);
	}
}
