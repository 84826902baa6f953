/*
 * Declares the document-management operations. These cover registering, editing, deleting and
 * advancing documents, recording step and oper entries, and checking document numbers, plus
 * reading lists, counts, views, attachments and charger lookups. Callers pass raw HashMap
 * parameters; mutations return a result map, and lookups return a List or an int.
 */
package egovframework.rte.dsdsm.docManagement.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DocService {

    Map<String, Object> docReg(HashMap map) throws Exception;

    public int getDocno(HashMap map) throws Exception;

    public int getListCnt(HashMap map) throws Exception;

    public List getList(HashMap map) throws Exception;

    /**
     * Unlike the other methods it takes a typed Map<String, String>, and its result map tells
     * whether the number is already taken.
     */
    public Map<String, Object> checkDocNo(Map<String, String> map) throws Exception;

    public List getCharger(HashMap map) throws Exception;

    public List getChargerSearch(HashMap map) throws Exception;

    public List getDocView(HashMap map) throws Exception;

    public List selectAtchFileList(HashMap map) throws Exception;

    public Map<String, Object> docEdit(HashMap map) throws Exception;

    public Map<String, Object> docNextStep(HashMap map) throws Exception;

    public Map<String, Object> docStepEdit(HashMap map) throws Exception;

    public Map<String, Object> docStepReg(HashMap map) throws Exception;

    public Map<String, Object> docOperEdit(HashMap map) throws Exception;

    public Map<String, Object> docOperReg(HashMap map) throws Exception;

    public int getDocSeq(HashMap map) throws Exception;

    public int getOperSeq(HashMap map) throws Exception;

    public List getDocApprList(HashMap map) throws Exception;

    public List getDocOperList(HashMap map) throws Exception;

    public int getPopupListCount(HashMap map) throws Exception;
    public List getPopupList(HashMap map) throws Exception;

    public Map<String, Object> docDelete(HashMap map) throws Exception;

    public Map<String, Object> docFileDelete(HashMap map) throws Exception;
}
