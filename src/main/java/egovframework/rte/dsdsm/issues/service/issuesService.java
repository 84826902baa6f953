/*
 * Issues service contract: list count and rows, view, and register, edit and delete, with each
 * operation taking a HashMap of query parameters.
 */
package egovframework.rte.dsdsm.issues.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface issuesService {
    
	/* 목록조회 */
	int getIssuesListCount(HashMap h) throws Exception;

    List getIssuesList(HashMap h) throws Exception;

	/* 등록 */
    Map<String, Object> issueskDBreg(HashMap h) throws Exception;

    /* 수정 */
    Map<String, Object> issueskDBedt(HashMap h) throws Exception;

    /**
     * Returns the matching rows as a list rather than a single record.
     */
    List issuesView(HashMap h) throws Exception;

    /* 삭제 */
    Map<String, Object> issuesDelete(HashMap h) throws Exception;

	
}
