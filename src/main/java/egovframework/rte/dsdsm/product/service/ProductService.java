package egovframework.rte.dsdsm.product.service;

import java.util.HashMap;
import java.util.List;

public interface ProductService {
	
	/**
	 * 제품이력정보등록
	 * @param reqMap
	 * @return
	 * @throws Exception
	 */
	public String insertProductHis(HashMap reqMap) throws Exception  ;
	
	/**
	 * 제품의 마지막 이력을 삭제한다.
	 * @param reqMap
	 * @return
	 * @throws Exception
	 */
	public int deleteLastHis(HashMap reqMap) throws Exception  ;
	
	/**
	 * Sql id를 받아서 동적으로 수정
	 * @param param
	 * @return
	 * @throws Exception
	 */
    public int updateHis(HashMap param) throws Exception;
    

	/**
	 * Sql id를 받아서 동적으로 삭제
	 * @param param
	 * @return
	 * @throws Exception
	 */
    public int deleteHis(HashMap param) throws Exception;

    public String insertHis (HashMap param) throws Exception;

    public List selectHis(HashMap param) throws Exception;
}
