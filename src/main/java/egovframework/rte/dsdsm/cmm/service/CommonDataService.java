/*
 * Service contract for shared data: menu and code lookups, department and user lists, environment
 * settings and portlets, plus updates for environment, portlet and job settings.
 */
package egovframework.rte.dsdsm.cmm.service;

import java.util.List;
import java.util.Map;

/**
 * 공통 데이터 처리 서비스
 */
public interface CommonDataService {
    /**
     * 메뉴 정보를 조회한다.
     */
    public Map<String,Object> getMenu(Map<String,Object> param) throws Exception;
    public Map<String,Object> getCode(Map<String,Object> param) throws Exception;
    public Map<String,Object> getCodeWithshtnm(Map<String,Object> param) throws Exception;
    
    public List getDeptCode() throws Exception;
    public List getUserList() throws Exception;
    
    /**
     * Takes a list of strings and returns a single map, while getEnvForModify takes nothing and
     * returns the rows as a list.
     */
    public Map<String, Object> getEnv(List<String> seqNoList) throws Exception;
    
    public List<Map<String, Object>> getEnvForModify() throws Exception;
    public List<Map<String, Object>> getPortlet() throws Exception;

    public void updateEnv(List<Map<String, Object>> seqNoList) throws Exception;
    public void updatePortlet(Map<String, String> param) throws Exception;
    public void updateSrJob(Map<String, String> param) throws Exception;
}
