/*
 * Maps each schedule operation to a named iBATIS statement in the ScServiceDAO namespace through
 * the EgovAbstractDAO helpers. Write methods wrap the helper's return value in a new map under the
 * key CNT. For insert this is the statement's generated key object, or null when the statement
 * defines none; for update it is the affected row count as an Integer. ScServiceImpl reads CNT
 * with casts that match this choice, so switching a method between insert and update changes what
 * its caller sees.
 */
package egovframework.rte.dsdsm.schedule.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("ScServiceDAO")
public class ScServiceDAO extends EgovAbstractDAO {
	/**
	 * 모든 일정 보기.
	 * 
	 * @throws Exception
	 */
	public List getScList(HashMap h) throws Exception{
		// Runs the getScListA statement, whose id differs from the method name.
		return list("ScServiceDAO.getScListA", h);
	}

	/**
	 * 모든 일정 단건 보기.
	 * 
	 * @throws Exception
	 */
	public List getScView(HashMap h) throws Exception{
		return list("ScServiceDAO.getScView", h);
	}

	/**
	 * 등록.
	 */
	public Map<String, Object> registSchedule(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("CNT", insert("ScServiceDAO.registSchedule", h));
		return result;
	}

	/**
	 * 일정 수락 거절 처리.
	 */
	public Map<String, Object> scComfirmUpdate(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("CNT", insert("ScServiceDAO.scComfirmUpdate", h));
		return result;
	}

	/**
	 * 일정등록.
	 */
	public Map<String, Object> registConfirmSchedule(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("CNT", insert("ScServiceDAO.registConfirmSchedule", h));
		return result;
	}

	/**
	 * 일정 수정.
	 */
	public Map<String, Object> scEdit(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("CNT", update("ScServiceDAO.scEdit", h));
		return result;
	}

	/**
	 * 일정 승인.
	 */
	public Map<String, Object> scAppr(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();
		// Called by the service before scApprYn, and judged by a null CNT, while scApprYn is
		// judged by a positive row count.
		result.put("CNT", insert("ScServiceDAO.scAppr", h));
		return result;
	}

	/**
	 * 일정 승인여부.
	 */
	public Map<String, Object> scApprYn(HashMap h) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("CNT", update("ScServiceDAO.scApprYn", h));
		return result;
	}

	/**
	 * scno
	 * 
	 * @throws Exception
	 */
	public int getScno(HashMap h) throws Exception{
		// Unboxes the Integer the mapped query returns; the controller zero-pads it into the
		// schedule number.
		return (Integer) select("ScServiceDAO.getScno", h);
	}

	/**
	 * 엑셀 다운로드.
	 * 
	 * @throws Exception
	 */
	public List getScListExcel(HashMap h) throws Exception{
		return list("ScServiceDAO.getScListExcel", h);
	}
}
