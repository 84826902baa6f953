/*
 * Declares the room management operations: register, edit and delete return a result map, while
 * view, list, count and attachment lookup return query results, each taking a raw HashMap of
 * parameters.
 */
package egovframework.rte.dsdsm.cfroom.management.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract interface CfManageService 
{
	public abstract Map<String, Object> cfroomReg(HashMap h) throws Exception;
	public abstract Map<String, Object> cfroomEdit(HashMap h) throws Exception;
	public abstract Map<String, Object> cfroomDel(HashMap h) throws Exception;
	public abstract List getCfroomView(HashMap h) throws Exception;
	public abstract int getCfroomListCount(HashMap h) throws Exception;
	public abstract List getCfroomList(HashMap h) throws Exception;
	public abstract List selectAtchFileList(HashMap bbsMap) throws Exception;
}
