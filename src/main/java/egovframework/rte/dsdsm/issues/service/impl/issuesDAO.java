/*
 * Data access object for issues. Each method hands its HashMap of parameters to a named iBATIS
 * statement in the issuesDAO namespace through EgovAbstractDAO. It returns a count, a row list, or
 * a map wrapping the object that insert returns.
 */
package egovframework.rte.dsdsm.issues.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("issuesDAO")
public class issuesDAO extends EgovAbstractDAO {

    /**
     * The count statement's result is cast to int, so it must yield an Integer.
     */
    public int getIssuesListCount(HashMap h) throws Exception {
        return (int) select("issuesDAO.getIssuesListCount", h);
    }

    public List getIssuesList(HashMap h) throws Exception{
        return list("issuesDAO.getIissuesList",h);
    }

    /**
     * The object returned by insert is stored under issuesSno; issuesImpl later reads it as a
     * String.
     */
    public Map<String, Object> issueskDBreg(HashMap h) {
		Map<String, Object> result = new HashMap<>();
		result.put("issuesSno", insert("issuesDAO.issuesReg",h));
		return result;
	}

    /**
     * The edit statement is run through insert, and whatever insert returns is stored under CNT.
     */
    public Map<String, Object> issueskDBedt(HashMap h) {
		Map<String, Object> result = new HashMap<>();
		result.put("CNT", insert("issuesDAO.issuesEdt",h));
		return result;
	}

    public int issuesCheckCount(HashMap h) {
		return (int) select("issuesDAO.getIssuesCheckCount", h);
	}

    public List issuesView(HashMap h) throws Exception {
        return list("issuesDAO.issuesView",h);
    }

    /**
     * The delete statement is also run through insert, with its return value under CNT.
     */
    public Map<String, Object> issuesDelete(HashMap h) {
		Map<String, Object> result = new HashMap<>();
		result.put("CNT", insert("issuesDAO.issuesDelete",h));
		return result;
	}
    
}
