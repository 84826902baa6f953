/*
 * Runs named user-management statements through the inherited data-access calls. Single-row
 * lookups are wrapped under the key ONE, and update counts under CNT. Delete and insert methods
 * return nothing. Row lists and the user count are passed back as the statements return them.
 */
package egovframework.rte.dsdsm.usermg.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 사용자관리 DAO. 단건 조회는 ONE, 변경 건수는 CNT 키로 돌려준다 (바뀐 행이 없으면 CNT 는 null).
 */
@Repository("UserMgDAO")
public class UserMgDAO extends EgovAbstractDAO {

	public Map<String, Object> modifyMyInfo(Map<String, Object> map) {
		return count(update("UserMgDAO.modifyMyInfo", map));
	}

	public void modifyMyInfoJobDelete(Map<String, Object> map) {
		delete("UserMgDAO.modifyMyInfoJobDelete", map);
	}

	public void modifyMyInfoJobInsert(Map<String, Object> map) {
		insert("UserMgDAO.modifyMyInfoJobInsert", map);
	}

	public void deleteRoll(Map<String, Object> map) {
		delete("UserMgDAO.deleteRoll", map);
	}

	public void insertRoll(Map<String, Object> map) {
		insert("UserMgDAO.insertRoll", map);
	}

	public Map<String, Object> selectLoginPassword(Map<String, String> map) {
		// The looked-up row is placed under ONE, so callers read map.get("ONE") rather than the
		// returned map itself.
		return one(select("UserMgDAO.selectLoginPassword", map));
	}

	public Map<String, Object> updateLoginPassword(Map<String, String> map) {
		return count(update("UserMgDAO.updateLoginPassword", map));
	}

	public Map<String, Object> updateUserApproveYn(Map<String, Object> map) {
		return count(update("UserMgDAO.updateUserApproveYn", map));
	}

	public Map<String, Object> updateUserDelYn(Map<String, String> map) {
		return count(update("UserMgDAO.updateUserDelYn", map));
	}

	public List selectUsers(Map<String, Object> map) {
		return list("UserMgDAO.selectUsers", map);
	}

	public Integer selectUsersCnt(Map<String, Object> map) {
		// The cast requires the count statement to yield an Integer. Any other numeric type throws
		// ClassCastException.
		return (Integer) select("UserMgDAO.selectUsersCnt", map);
	}

	public Map<String, Object> selectUserInfo(Map<String, String> map) {
		return one(select("UserMgDAO.selectUserInfo", map));
	}

	public Map<String, Object> selectUserResetPassword(Map<String, String> map) {
		return one(select("UserMgDAO.selectUserResetPassword", map));
	}

	private Map<String, Object> one(Object row) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("ONE", row);
		return result;
	}

	private Map<String, Object> count(int cnt) {
		Map<String, Object> result = new HashMap<String, Object>();
		// Only a positive count is kept. For example, an update touching 2 rows gives CNT=2, while
		// one touching no rows gives CNT=null, so callers test for null rather than for 0.
		result.put("CNT", cnt > 0 ? Integer.valueOf(cnt) : null);
		return result;
	}
}
