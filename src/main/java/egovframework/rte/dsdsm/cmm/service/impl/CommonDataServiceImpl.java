package egovframework.rte.dsdsm.cmm.service.impl;

import egovframework.rte.dsdsm.cmm.service.CommonDataService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("CommonDataService")
public class CommonDataServiceImpl implements CommonDataService {

	@Resource(name="CommonDataDAO")
	private CommonDataDAO commonDataDAO;

	/**
	 * The no-argument getLogger names the logger after this class.
	 */
	Logger log = LogManager.getLogger();

	/**
	 * 사용자 메뉴 권한 정보 조회 쿼리<br>
	 *
	 * @param data 조회 조건
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 사용자 메뉴 권한 정보
	 */
	@Override
	public Map<String, Object> getMenu(Map<String, Object> data) throws Exception{

		return commonDataDAO.getMenu(data);
	}


	/**
	 * 코드 리스트를 조회<br>
	 *
	 * @param data 조회 조건
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 코드 정보
	 */
	@Override
	public Map<String, Object> getCode(Map<String, Object> data) throws Exception{

		return commonDataDAO.getCode(data);
	}


	/**
	 * 코드 리스트를 조회<br>
	 *
	 * @param data 조회 조건
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 코드 정보
	 */
	@Override
	public Map<String, Object> getCodeWithshtnm(Map<String, Object> data) throws Exception {

		return commonDataDAO.getCodeWithshtnm(data);
	}

	/**
	 * 조직도 부서 리스트를 조회<br>
	 *
	 * @throws Exception 처리 시 발생할 수 있는 Exception
	 * @return 조직도 부서 정보
	 */
	@Override
	public List getDeptCode() throws Exception {
		return commonDataDAO.getDeptCode();
	}

	// 사용자 목록 조회
	@Override
	public List getUserList() throws Exception {
		return commonDataDAO.getUserList();
	}

	// 환경변수 조회 (envName -> envValue)
	@Override
	public Map<String, Object> getEnv(List<String> envList) throws Exception {
		Map<String, Object> returnData = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		// The statement receives the requested names under the key list.
		map.put("list", envList);
		List<Map<String, Object>> data  = commonDataDAO.getEnv(map);

		for(Map<String, Object> rows : data){
			log.debug("ENV_NAME="+rows.get("envName")+",ENV_VALUE="+rows.get("envValue"));
			// envName must be a String. A duplicate name keeps the last row's value, and a
			// requested name with no row is simply absent from the map.
			returnData.put((String)rows.get("envName"), rows.get("envValue"));
		}

		return returnData;
	}

	@Override
	public List<Map<String, Object>> getEnvForModify() throws Exception {
		// Unlike getEnv this returns the raw rows and passes no parameter map, so no list of names
		// is supplied.
		return commonDataDAO.getEnv(null);
	}

	@Override
	public List<Map<String, Object>> getPortlet() throws Exception {

		// No parameter map is passed here either.
		return commonDataDAO.getPortlet(null);
	}

	@Override
	public void updateEnv(List<Map<String, Object>> data) throws Exception {

		commonDataDAO.updateEnv(data);
	}

	@Override
	public void updatePortlet(Map<String, String> data) throws Exception {

		commonDataDAO.updatePortlet(data);
	}

	@Override
	public void updateSrJob(Map<String, String> data) throws Exception {
		commonDataDAO.updateSrJob(data);
	}
}
