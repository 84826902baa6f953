package egovframework.rte.dsdsm.schedule.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ScService {
	/**
	 * 모든 일정 보기.
	 * 
	 * @throws Exception
	 */
	List getScList(HashMap h) throws Exception;

	/**
	 * 모든 일정 단건 보기.
	 * 
	 * @throws Exception
	 */
	List getScView(HashMap h) throws Exception;

	/**
	 * 등록.
	 * 
	 * @throws Exception
	 */
	Map<String, Object> registSchedule(HashMap h) throws Exception;

	/**
	 * 수정.
	 * 
	 * @throws Exception
	 */
	Map<String, Object> scEdit(HashMap h) throws Exception;

	/**
	 * 일정 수락 거절 시 행동.
	 * 
	 * @throws Exception
	 */
	Map<String, Object> scComfirmUpdate(HashMap h) throws Exception;

	/**
	 * 일정 승인.
	 * 
	 * @throws Exception
	 */
	Map<String, Object> scAppr(HashMap h) throws Exception;

	/**
	 * scno.
	 * 
	 * @throws Exception
	 */
	int getScno(HashMap h) throws Exception;
	
	
	/**
	 * 일정에 대한 엑셀 다운로드 DATA
	 * 
	 * @throws Exception
	 */
	List getScListExcel(HashMap h) throws Exception;

}
