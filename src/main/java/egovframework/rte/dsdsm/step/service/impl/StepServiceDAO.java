package egovframework.rte.dsdsm.step.service.impl;

import egovframework.rte.dsdsm.step.vo.StepVO;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("StepServiceDAO")
public class StepServiceDAO extends EgovAbstractDAO {
	
	/**
	 * 사용법정의 카운트
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public int selectStepListCnt(HashMap map) throws Exception{
		// The mapped count query must return a non-null integer, because unboxing a null result
		// here throws.
		return (Integer)select("StepServiceDAO.selectStepListCnt",map);
	}
	
	/**
	 * 사용법정의 리스트
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public List selectStepList(HashMap map) throws Exception{
		return list("StepServiceDAO.selectStepList",map);
	}
	
	/**
	 * 사용법정의 수정
	 * @param vo
	 * @return 수정된 건수를 "CNT"에 담은 맵
	 */
	public Map<String,Object> stepEdit(StepVO vo){
		Map<String, Object> rtn = new HashMap<String, Object>();
		// update returns the number of rows the statement changed. Zero means no row matched and
		// is not an error.
		int cnt = update("StepServiceDAO.stepEdit",vo);
		rtn.put("CNT", cnt);
		return rtn;
	}
}
