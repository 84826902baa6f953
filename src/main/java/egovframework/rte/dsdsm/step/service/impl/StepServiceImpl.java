package egovframework.rte.dsdsm.step.service.impl;

import egovframework.rte.dsdsm.step.service.StepService;
import egovframework.rte.dsdsm.step.vo.StepVO;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Class Name : StepServiceImpl.java
 * @Description : 사용법정의 서비스 구현 클래스
 */
@Service("StepService")
public class StepServiceImpl extends EgovAbstractServiceImpl  implements StepService{

	@Resource(name="StepServiceDAO")
	private StepServiceDAO stepServiceDAO;
	
	/**
	 * 사용법정의 리스트 수
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@Override
	public int selectStepListCnt(HashMap map) throws Exception {
		return stepServiceDAO.selectStepListCnt(map);
	}

	/**
	 * 사용법정의 리스트
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@Override
	public List selectStepList(HashMap map) throws Exception {
		return stepServiceDAO.selectStepList(map);
	}

	/**
	 * 사용법정의 수정
	 * @param stepVO
	 * @return
	 */
	@Override
	public Map<String, Object> stepEdit(StepVO stepVO) throws Exception {
		Map<String, Object> rtn = new HashMap<String, Object>();
		
		Integer cnt = 0;
		
		// Edit요청 목록이 있는 경우
		if(stepVO.getStepVOes() != null){
			// 변경대상 row만큼 루프를 돌면서 Edit 수행
			for(StepVO vo : stepVO.getStepVOes()){
				
				// rtn is replaced on each pass, so the returned map holds only the last row's CNT
				// while cnt holds the total.
				rtn = stepServiceDAO.stepEdit(vo);
				cnt += (Integer)rtn.get("CNT");
			}
		}else{
			rtn = stepServiceDAO.stepEdit(stepVO);
			cnt += (Integer)rtn.get("CNT");
		}
		
		// 하나 이상 수정된 것이 있을 경우 성공 flag 전달
		// 수정된 것이 한개도 없는 경우 실패 flag 전달
		if(cnt > 0) rtn.put("SUCCESS",true);
		else rtn.put("SUCCESS", false);
		
		return rtn;
	}
}
