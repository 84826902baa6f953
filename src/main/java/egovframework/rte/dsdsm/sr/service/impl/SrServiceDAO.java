/*
 * Runs the service-request SQL statements through the inherited data-access helpers, one statement
 * per method, each keyed as "SrServiceDAO." plus a name and given the caller's parameter map. The
 * insert wrappers put the helper's return value under "CNT" in a new map, update methods return
 * the affected-row count, single-value lookups cast the selected object, and list reads return the
 * rows as the helper gives them. Only the count query reshapes its input before running.
 */
package egovframework.rte.dsdsm.sr.service.impl;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "SrServiceDAO", which SrServiceImpl injects by that name.
 */
@SuppressWarnings("unchecked")
@Repository("SrServiceDAO")
public class SrServiceDAO extends EgovAbstractDAO {

	/**
	 * Logger bound to this class; only getUserCode writes to it here.
	 */
	Logger log = LogManager.getLogger();

	//CREATE : Service Request 등록
	public Map<String, Object> regSrmain(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();

		// "CNT" holds whatever the insert helper returns for this statement; SrServiceImpl reads
		// it back as a String and treats null as success.
		result.put("CNT", insert("SrServiceDAO.regSrmain", h));


		return result;

	}
	public Map<String, Object> regHistory(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();

		result.put("CNT", insert("SrServiceDAO.regHistory", h));


		return result;

	}

	public Map<String, Object> regJobHistory(Map<String, String> h) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("CNT", insert("SrServiceDAO.regJobHistory", h));

		return result;

	}

	//CREATE : SR 시퀀스 정보 조회
	public int getSrno(HashMap h) throws Exception {
		// The (int) cast unboxes the selected object, so the query must return a non-null integer
		// or the call throws.
		return (int)select("SrServiceDAO.getSrno", h);
	}

	//CREATE : SR CODE 정보 조회
	public String getRole(HashMap h) throws Exception {
		return (String) select("SrServiceDAO.getRole", h);
	}

	public String getRelText(HashMap h) throws Exception {
		return (String) select("SrServiceDAO.getRelText", h);
	}

	public int getSrseq(HashMap h) throws Exception {
		return ((int)select("SrServiceDAO.getSrseq", h));
	}

	public int getSrJobseq(Map<String, String> h) throws Exception {
		// Same unboxing rule as getSrno: a missing row makes the cast fail.
		return (int)select("SrServiceDAO.getSrJobseq", h);
	}

	public String getReceiptYn(HashMap h) throws Exception {
		return (String)select("SrServiceDAO.getReceiptYn", h);
	}

	//READ : SR 리스트 조회
	public List getList(HashMap h) throws Exception {
		return list("SrServiceDAO.getList", h);
	}

	//READ : SR 상세보기
	public List getView(HashMap h) throws Exception {
		return list("SrServiceDAO.getView", h);
	}

	//READ : 접수정보 업데이트
	public Map<String, Object> updateAccept(HashMap h) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		// Here "CNT" is the updated-row count, boxed as an Integer, which
		// SrServiceImpl.updateAccept compares with zero.
		result.put("CNT",update("SrServiceDAO.updateAccept",h));
		return result;
	}
	public int updateLaststa(HashMap h) throws Exception {
		return update("SrServiceDAO.updateLaststa",h);
	}

	public int updateSrReturnYn(HashMap h) throws Exception {
		return update("SrServiceDAO.updateSrReturnYn",h);
	}

	public int updateSrDeptId(HashMap h) throws Exception {
		return update("SrServiceDAO.updateSrDeptId",h);
	}

	//READ : SR 상태값
	public List getLaststa(HashMap h) throws Exception {
		return list("SrServiceDAO.getLaststa", h);
	}

	//READ : SR 상태값
	public List getHistorysta(HashMap h) throws Exception {
		return list("SrServiceDAO.getHistorysta", h);
	}

	//READ : SR 상태값
	public List<EgovMap> getStatus(HashMap h) throws Exception {
		// Writes the whole parameter map to standard output before the query runs.
		System.out.println("getStatus(HashMap h) >>>> " + h);
		return list("SrServiceDAO.getStatus", h);
	}

	//CREATE : SR 내용삽입
	public String insertContent(HashMap h) throws Exception {
		// The insert helper's return value is cast to String, so the statement's key must be a
		// String or null.
		return (String)insert("SrServiceDAO.insertContent", h);

	}
	public void updateContent(HashMap h) throws Exception {
		update("SrServiceDAO.updateContent", h);

	}
	public void updateHistory(HashMap h) throws Exception {
		update("SrServiceDAO.updateHistory", h);

	}

	//READ : SR 전체 카운트
	public int getListCount(HashMap h) throws Exception {
		// Database type comes from the Globals.DatabaseType property, with "postgres" handed to
		// StrUtil.NVL as the fallback; only "oracle" leads to the conversion below.
		String dbType = StrUtil.NVL(EgovProperties.getProperty("Globals.DatabaseType"), "postgres");
		if("oracle".equals(dbType)) {
			if(h.get("jobCd") != null) {
				List temp = new ArrayList<String>();
				// For Oracle, jobCd must hold a String[]; its elements are copied in order into a
				// List that replaces the array in the caller's own map, so {"A","B"} becomes [A,
				// B] and the caller sees the List afterwards.
				for(String jobCd : (String[])h.get("jobCd")) {
					temp.add(jobCd);
				}
				h.remove("jobCd");
				h.put("jobCd",temp);
			}
		}
		// The count statement is named getListCnt, unlike the method; its result is unboxed as in
		// getSrno.
		return (int)select("SrServiceDAO.getListCnt", h);
	}

	//READ : SR DETAIL
		public List<HashMap> getSRdetail(HashMap h) throws Exception {
			return list("SrServiceDAO.getSRdetail", h);
		}
		public List<HashMap> getFileUploadList(HashMap h)throws Exception {
			return list("SrServiceDAO.getFileUploadList",h);
		}

		public List getUserCode(HashMap h) throws Exception {
			log.debug("-----------------------------------------------");
			log.debug("------- [[[ SrServiceDAO.getUserCode() ]]]");
			log.debug("-----------------------------------------------");
			// Dumps the full parameter map at debug level.
			log.debug("------- h : " + h);
			log.debug("-----------------------------------------------");
			return list("SrServiceDAO.getUserCode", h);
		}

		  
		public List selectAtchFileList(HashMap map) throws Exception {
			return list("SrServiceDAO.selectAtchFileList",map);
		}

		public List selectSrProcStep() throws Exception {
			// This statement runs with no parameter object.
			return list("SrServiceDAO.selectSrProcStep");
		}
		
}
