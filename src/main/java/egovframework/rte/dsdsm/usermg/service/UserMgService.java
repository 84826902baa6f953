/*
 * Declares the user-management operations the web controller calls: editing profiles and one's own
 * password, counting and listing users for paging, approving or removing users, and reading one
 * user's details or reset password.
 */
package egovframework.rte.dsdsm.usermg.service;

import java.util.List;
import java.util.Map;

public interface UserMgService {
	public Map<String, Object> modifyMyInfo(Map<String, Object> map) throws Exception;
	public Map<String, Object> modifyMyPassword(Map<String, String> map)throws Exception;
	public List selectUsers(Map<String, Object> map) throws Exception;
	public Map<String, Object> approveUser(Map<String, Object> map)throws Exception;
	public Map<String, Object> removeUser(Map<String, String> map)throws Exception;
	public Integer selectUsersCnt(Map<String, Object> map) throws Exception;
	public Map<String, Object> selectUserInfo(Map<String, String> map)throws Exception;
	public Map<String, Object> selectUserResetPassword(Map<String, String> map)throws Exception;
}
