/*
 * Exposes the service-request operations to callers and hands each one to SrServiceDAO with the
 * same parameter map. Most methods return the DAO result unchanged. The three registration methods
 * and updateAccept add a "SUCCESS" flag to the map the DAO returns, and updateAccept also adds a
 * user-facing "MESSAGE". Nothing is kept between calls beyond the injected DAO and the logger.
 */
package egovframework.rte.dsdsm.sr.service.impl;

import egovframework.rte.dsdsm.sr.service.SrService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Bean named "SrService", implementing SrService on top of the eGovFrame base service class.
 */
@Service("SrService")
public class SrServiceImpl extends EgovAbstractServiceImpl implements SrService {

	/**
	 * Injected by bean name; the field shares its name with its type, so each SrServiceDAO.x call
	 * below goes through this instance.
	 */
	@Resource(name="SrServiceDAO")
	private SrServiceDAO SrServiceDAO;

	Logger log = LogManager.getLogger();

	//CREATE : SR 등록
	@Override
	public Map<String, Object> regSrmain(HashMap h) throws Exception {

		Map<String, Object> result = SrServiceDAO.regSrmain(h);

		// "CNT" is the insert helper's return value cast to String; null sets SUCCESS to true and
		// any non-null String sets it to false.
		String cnt = (String)result.get("CNT");

		if(cnt == null) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}

		return result;
	}
	@Override
	public Map<String, Object> regHistory(HashMap h) throws Exception {
		Map<String, Object> result = SrServiceDAO.regHistory(h);

		// Same rule as regSrmain: a null insert result means SUCCESS is true.
		String cnt = (String)result.get("CNT");

		if(cnt == null) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}

		return result;
	}

	@Override
	public Map<String, Object> regJobHistory(Map<String, String> h) throws Exception {
		Map<String, Object> result = SrServiceDAO.regJobHistory(h);

		// Same null-means-success rule for the job history insert.
		String cnt = (String)result.get("CNT");

		if(cnt == null) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}

		return result;
	}

	@Override
	public int getSrno(HashMap h) throws Exception {
		return SrServiceDAO.getSrno(h);
	}

	@Override
	public String getRole(HashMap h) throws Exception {
		return SrServiceDAO.getRole(h);
	}

	@Override
	public String getRelText(HashMap h) throws Exception {
		return SrServiceDAO.getRelText(h);
	}

	@Override
	public int getSrseq(HashMap h) throws Exception {
		return SrServiceDAO.getSrseq(h);
	}

	@Override
	public int getSrJobseq(Map<String, String> h) throws Exception {
		return SrServiceDAO.getSrJobseq(h);
	}


	@Override
	public String getReceiptYn(HashMap h) throws Exception {
		return SrServiceDAO.getReceiptYn(h);
	}

	@Override
	public List getList(HashMap h) throws Exception {
		return SrServiceDAO.getList(h);
	}

	@Override
	public List getView(HashMap h) throws Exception {
		return SrServiceDAO.getView(h);
	}

	@Override
	public Map<String, Object> updateAccept(HashMap h) throws Exception {

		Map<String, Object> result = SrServiceDAO.updateAccept(h);
		// Here "CNT" is the updated-row count: 1 row gives SUCCESS true with the "received"
		// message, 0 rows give false with a message asking to try again later.
		Integer cnt = (Integer)result.get("CNT");

		// Unboxing needs the DAO to have stored a non-null count.
		if(cnt > 0) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "접수되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "접수가 실패하였습니다. 잠시 후 다시 시도바랍니다.");
		}

		return result;
	}

	@Override
	public int updateLaststa(HashMap h) throws Exception {

		return SrServiceDAO.updateLaststa(h);
	}

	@Override
	public int updateSrReturnYn(HashMap h) throws Exception {
		return SrServiceDAO.updateSrReturnYn(h);
	}

	@Override
	public int updateSrDeptId(HashMap h) throws Exception {
		return SrServiceDAO.updateSrDeptId(h);
	}

	@Override
	public List getLaststa(HashMap h) throws Exception {
		return SrServiceDAO.getLaststa(h);
	}

	@Override
	public List getHistorysta(HashMap h) throws Exception {
		return SrServiceDAO.getHistorysta(h);
	}

	@Override
	public List<EgovMap> getStatus(HashMap h) throws Exception {
		// Returns the DAO list typed as EgovMap rows, narrower than the interface's raw List.
		return SrServiceDAO.getStatus(h);
	}



	@Override
	public String insertContent(HashMap h) throws Exception {
		return SrServiceDAO.insertContent(h);

	}
	@Override
	public List<HashMap> getFileUploadList(HashMap h) throws Exception {
		// Declared as a list of HashMap rows, matching the DAO signature.
		return SrServiceDAO.getFileUploadList(h);
	}
	@Override
	public void updateContent(HashMap h) throws Exception {
		SrServiceDAO.updateContent(h);

	}
	@Override
	public void updateHistory(HashMap h) throws Exception {
		SrServiceDAO.updateHistory(h);

	}


	@Override
	public List<HashMap> getSRdetail(HashMap h) throws Exception {
		return SrServiceDAO.getSRdetail(h);
	}

	//READ : SR 리스트 카운트
	@Override
	public int getListCount(HashMap h) throws Exception {
		// On Oracle the DAO swaps jobCd in h from an array to a List, so h is changed after this
		// call.
		return SrServiceDAO.getListCount(h);
	}

	@Override
	public List getUserCode(HashMap h) throws Exception {
		log.debug("-----------------------------------------------");
		log.debug("------- [[[ SrServiceImpl.getUserCode() ]]]");
		log.debug("-----------------------------------------------");
		// Logs entry at debug level only; the DAO logs the parameter map itself.
		return SrServiceDAO.getUserCode(h);
	}

	@Override
	public List selectAtchFileList(HashMap map) throws Exception {
		return SrServiceDAO.selectAtchFileList(map);
	}

	@Override
	public List selectSrProcStep() throws Exception {
		// Takes no filter; the DAO runs the step query without parameters.
		return SrServiceDAO.selectSrProcStep();
	}
	


}
