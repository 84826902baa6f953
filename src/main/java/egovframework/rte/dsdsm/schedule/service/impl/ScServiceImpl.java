/*
 * Passes schedule reads straight to ScServiceDAO and turns the CNT value of each write into a
 * SUCCESS flag, plus a MESSAGE text for edits, confirmations and approvals. Registration picks one
 * of two insert statements based on the scApproval parameter. A write done through insert counts
 * as successful when CNT is null, and one done through update when the row count is above zero.
 * Approval runs one insert and one update and needs both of them to pass.
 */
package egovframework.rte.dsdsm.schedule.service.impl;

import egovframework.rte.cmmn.util.StringUtil;
import egovframework.rte.dsdsm.schedule.service.ScService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("ScService")
public class ScServiceImpl extends EgovAbstractServiceImpl implements ScService {

	@Resource(name = "ScServiceDAO")
	private ScServiceDAO ScServiceDAO;

	private Logger log = LogManager.getLogger();
	
	/**
	 * 모든 일정 보기.
	 * 
	 * @throws Exception
	 */
	@Override
	public List getScList(HashMap h) throws Exception {
		return ScServiceDAO.getScList(h);
	}

	/**
	 * 모든 일정 단건 보기.
	 * 
	 * @throws Exception
	 */
	@Override
	public List getScView(HashMap h) throws Exception {
		return ScServiceDAO.getScView(h);
	}

	/**
	 * 등록.
	 * 
	 * @throws Exception
	 */
	@Override
	public Map<String, Object> registSchedule(HashMap h) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		// A missing scApproval becomes empty, which, like any value other than S, takes the
		// registConfirmSchedule path.
		String checkApprove = StringUtil.nullToEmpty((String) h.get("scApproval"));
		log.debug(" ======  >>>>> " + checkApprove);

		if ("S".equals(checkApprove)) {
			result = ScServiceDAO.registSchedule(h);
		} else {
			result = ScServiceDAO.registConfirmSchedule(h);
		}
		// CNT holds the insert's return value, so SUCCESS is true only when that value is null.
		String cnt = (String) result.get("CNT");

		if (cnt == null) {
			result.put("SUCCESS", true);
		} else {
			result.put("SUCCESS", false);
		}

		return result;

	}

	/**
	 * 수정.
	 * 
	 * @throws Exception
	 */
	@Override
	public Map<String, Object> scEdit(HashMap h) throws Exception {
		Map<String, Object> result = ScServiceDAO.scEdit(h);
		Integer cnt = (Integer) result.get("CNT");
		// An update that matches no rows gives CNT 0, which leads to the failure message.
		if (cnt.intValue() > 0) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "일정수정이 완료되었습니다.");
		} else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "일정수정이 실패하였습니다. 잠시 후 다시 시도바랍니다.");
		}

		return result;
	}

	/**
	 * 일정 수락 거절 시 행동.
	 * 
	 * @throws Exception
	 */
	@Override
	public Map<String, Object> scComfirmUpdate(HashMap h) throws Exception {
		Map<String, Object> result = ScServiceDAO.scComfirmUpdate(h);
		String cnt = (String) result.get("CNT");

		if (cnt == null) {
			result.put("SUCCESS", true);
			// The caller's message parameter is placed inside the text; for example, a message of
			// X gives 일정 X이(가) 완료되었습니다.
			result.put("MESSAGE", "일정 " + h.get("message") + "이(가) 완료되었습니다.");
		} else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "일정 " + h.get("message") + "이(가) 실패하였습니다. 잠시 후 다시 시도바랍니다.");
		}

		return result;
	}

	/**
	 * 일정 승인
	 * 
	 * @throws Exception
	 */
	@Override
	public Map<String, Object> scAppr(HashMap h) throws Exception {
		// The insert and then the update always both run, and the map returned is the insert's,
		// extended with SUCCESS and MESSAGE.
		Map<String, Object> result = ScServiceDAO.scAppr(h);
		Map<String, Object> result2 = ScServiceDAO.scApprYn(h);
		String cnt = (String) result.get("CNT");
		Integer cnt2 = (Integer) result2.get("CNT");

		// Both tests must pass: a null insert result and at least one updated row.
		if (cnt == null && cnt2.intValue() > 0) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "일정" + h.get("message") + "이(가) 완료되었습니다.");
		} else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "일정" + h.get("message") + "이(가) 실패하였습니다. 잠시 후 다시 시도바랍니다.");
		}
		return result;
	}

	/**
	 * scno 가져오기.
	 * 
	 * @throws Exception
	 */
	@Override
	public int getScno(HashMap h) throws Exception {
		return ScServiceDAO.getScno(h);
	}

	/**
	 * 엑셀 다운로드용 일정 목록.
	 * 
	 * @throws Exception
	 */
	@Override
	public List getScListExcel(HashMap h) throws Exception {
		return ScServiceDAO.getScListExcel(h);
	}

}
