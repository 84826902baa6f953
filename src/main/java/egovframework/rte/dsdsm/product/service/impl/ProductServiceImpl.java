/*
 * Carries out ProductService by handing each call, unchanged, to ProductDAO. In ProductDAO,
 * updateHis, deleteHis and insertHis take the statement id from the "sqlGbn" entry and reject ids
 * that don't start with "productDAO.". selectHis runs whatever statement "sqlGbn" names.
 */
package egovframework.rte.dsdsm.product.service.impl;

import egovframework.rte.dsdsm.product.service.ProductService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("ProductService")
public class ProductServiceImpl extends EgovAbstractServiceImpl implements ProductService {
	
	  //제품 DAO
	  @Resource(name="ProductDAO")
	  private ProductDAO productDAO;

	/**
	   * 제품이력정보등록
	   * @param reqMap
	   * @return
	   * @throws Exception
	   */
	
	  public String insertProductHis(HashMap reqMap) throws Exception {
		// Returns the value of the insert statement, cast to String.
		return productDAO.insertProductHis(reqMap);
	}
	
	/**
	 * 제품의 마지막 이력을 삭제한다.
	 * @param reqMap
	 * @return
	 * @throws Exception
	 */
	public int deleteLastHis(HashMap reqMap)throws Exception {
		return productDAO.deleteLastHis(reqMap);
	}
	

	public int updateHis(HashMap param) throws Exception{
		return productDAO.updateHis(param);
	}
	

	public int deleteHis(HashMap param) throws Exception{
		return productDAO.deleteHis(param);
	}
	
	public String insertHis(HashMap param) throws Exception{
		return productDAO.insertHis(param);
	}
	
	public List selectHis(HashMap param) throws Exception{
		// The HashMap is passed as the Map parameter of the DAO's selectHis.
		return productDAO.selectHis(param);
	}

}
