/*
 * Answers a row count and a row list for one search map by handing the map unchanged to taamDAO,
 * whose named queries do all filtering and windowing. The controller calls the count first to size
 * pages, then the list.
 */
package egovframework.rte.dsdsm.taam.service.impl;

import egovframework.rte.dsdsm.taam.service.taamService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("taamService")
public class taamImpl extends EgovAbstractServiceImpl implements taamService{

    @Resource(name="taamDAO")
	private taamDAO taamDAO;
    
    private Logger log = LogManager.getLogger();
    
    /**
	 * 근태현황 목록 개수
	 * @param h
	 * @return
     * @throws Exception 
	 */
    @Override
	public int getTaamListCount(HashMap h) throws Exception {
		return taamDAO.getTaamListCount(h);
	}
    
    /**
	 * 근태현황 목록
	 * @param h
	 * @return
     * @throws Exception 
	 */
	@Override
	public List getTaamList(HashMap h) throws Exception {
		// Receives the map the count saw, with start and end added by the controller.
		return taamDAO.getTaamList(h);
	}
    
    
}
