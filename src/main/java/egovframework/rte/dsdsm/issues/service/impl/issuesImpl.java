/*
 * Issues service that delegates to issuesDAO. Reads pass straight through. Register, edit and
 * delete turn the DAO's result map into a SUCCESS flag: register re-counts rows by the new key,
 * while edit and delete look at the CNT value.
 */
package egovframework.rte.dsdsm.issues.service.impl;

import egovframework.rte.dsdsm.issues.service.issuesService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("issuesService")
public class issuesImpl extends EgovAbstractServiceImpl implements issuesService {
    @Resource(name = "issuesDAO")
    private issuesDAO issuesDAO;

    private Logger log = LogManager.getLogger();
    
    @Override
    public int getIssuesListCount(HashMap h) throws Exception {
        return issuesDAO.getIssuesListCount(h);
    }

    @Override
    public List getIssuesList(HashMap h) throws Exception {
        return issuesDAO.getIssuesList(h);
    }

    @Override
    public Map<String, Object> issueskDBreg(HashMap h) throws Exception {
		// Step one inserts the issue; step two confirms it by counting rows with the returned key.
		Map<String, Object> issueskDBreg = issuesDAO.issueskDBreg(h);
		Map<String, Object> result = new HashMap();
		// The key from insert is cast to String, so the statement must return a String or null.
		String issuesSno = (String) issueskDBreg.get("issuesSno");
		log.debug(issueskDBreg.toString());
		log.debug(issuesSno);
		HashMap h2 = new HashMap();
		h2.put("issuesSno", issuesSno);
		int cnt = issuesDAO.issuesCheckCount(h2);
		// Example: a count of 1 gives SUCCESS true plus the key. A count of 0, such as after a
		// null key, gives SUCCESS false with no key.
		if(cnt > 0){
			result.put("SUCCESS", true);
			result.put("issuesSno",issuesSno);
		}
		else{
			result.put("SUCCESS", false);
		}
		return result;
	}

    @Override
    public  Map<String, Object> issueskDBedt(HashMap h) throws Exception {
		// The DAO's map is changed in place, so the caller gets CNT together with SUCCESS.
		Map<String, Object> result = issuesDAO.issueskDBedt(h);
		String cnt = (String) result.get("CNT");
		// SUCCESS is true exactly when the statement returned no value under CNT, and false when
		// it returned any String.
		if(cnt==null){
			result.put("SUCCESS", true);
		}
		else{
			result.put("SUCCESS", false);
		}
		return result;
	}

    @Override
    public List issuesView(HashMap h) throws Exception {
        return issuesDAO.issuesView(h);
    }

    @Override
    public Map<String, Object> issuesDelete(HashMap h) throws Exception  {
		// Delete applies the same rule as edit: a null CNT means SUCCESS true.
		Map<String, Object> result = issuesDAO.issuesDelete(h);
		String cnt = (String) result.get("CNT");
		if(cnt==null){
			result.put("SUCCESS", true);
		}
		else{
			result.put("SUCCESS", false);
		}
		return result;
	}
    
}
