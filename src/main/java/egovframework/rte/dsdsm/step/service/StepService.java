package egovframework.rte.dsdsm.step.service;

import egovframework.rte.dsdsm.step.vo.StepVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Class Name : StepService.java
 * @Description : 사용법 정의 서비스
 */

public interface StepService {
	
	/**
	 * 사용법정의 리스트 수
	 * @param map
	 * @return
	 * @throws Exception
	 */
	int selectStepListCnt(HashMap map) throws Exception;
	
	/**
	 * 사용법정의 리스트
	 * @param map
	 * @return
	 * @throws Exception
	 */
	List selectStepList(HashMap map) throws Exception;
	
	/**
	 * 사용법정의 수정
	 * @param vo
	 * @return
	 * @throws Exception
	 */
	Map<String, Object> stepEdit(StepVO vo) throws Exception;
	

}
