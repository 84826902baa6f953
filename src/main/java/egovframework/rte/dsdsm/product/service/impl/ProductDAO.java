package egovframework.rte.dsdsm.product.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("ProductDAO")
public class ProductDAO extends EgovAbstractDAO {
	
	/**
	 * 제품이력정보등록
	 * @param reqMap
	 * @return
	 * @throws Exception
	 */
	public String insertProductHis(HashMap reqMap) throws Exception  {
		return (String)insert("productDAO.insertProductHis", reqMap);
	}
	
	/**
	 * 마지막 이력삭제
	 * @param reqMap
	 * @return
	 * @throws Exception
	 */
	public int deleteLastHis(HashMap reqMap) throws Exception  {
		return delete("productDAO.deleteLastHis", reqMap);
	}
	
	/**
	 * 이력수정
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public int updateHis(HashMap param) throws Exception  {
		return update(historyQueryId(param), param);
	}

	/**
	 * 이력삭제
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public int deleteHis(HashMap param) throws Exception  {
		return delete(historyQueryId(param), param);
	}

	/**
	 * 이력저장
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public String insertHis(HashMap param) throws Exception  {
		return (String)insert(historyQueryId(param), param);
	}
	
	/**
	 * 요청이 고르는 이력 쿼리: 제품이력(productDAO) 쿼리만 허용
	 * @param param
	 * @return
	 */
	private String historyQueryId(HashMap param) {
		String queryId = (String)param.get("sqlGbn");
		if (queryId == null || !queryId.startsWith("productDAO.")) {
			throw new IllegalArgumentException("sqlGbn: " + queryId);
		}
		return queryId;
	}

	/**
	 * 이력조회
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public List selectHis(Map<String, Object> param) throws Exception  {
		String queryId = (String)param.get("sqlGbn");
		return list(queryId, param);
	}
}
