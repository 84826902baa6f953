/*
 * Maps each document operation onto one named SQL statement in the DocServiceDAO namespace,
 * passing the caller's map straight through as the statement parameter. Mutations wrap the
 * driver's result in a new map under CNT (ONE for checkDocNo), so the service layer can add
 * SUCCESS and MESSAGE keys to that same object. Reads return the List or unboxed int directly.
 * Only docReg issues more than one statement.
 */
package egovframework.rte.dsdsm.docManagement.service.impl;

import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("DocServiceDAO")
public class DocServiceDAO  extends EgovAbstractDAO {

	/**
	 * Inserts the document row first, then one docTypeReg row per entry of doc_type, each carrying
	 * the same no. doc_type must be a non-null String[], since its length is read unchecked. An
	 * empty array yields only the document row, and duplicates become separate rows: {"A","A"}
	 * gives two type rows.
	 */
	public Map<String, Object> docReg(HashMap map) {
        Map<String, Object> objs = new HashMap<>();
        String[] doc_type = (String[]) map.get("doc_type");
        // The insert's return object, not a row count, is what the service later tests for null.
        objs.put("CNT", insert("DocServiceDAO.docReg", map));
        HashMap<String, String> hm;
        for (int i = 0; i < doc_type.length; i++) {
            // A fresh map per iteration, so each insert sees only no and the current doc_type.
            hm = new HashMap<>();
            hm.put("no", (String) map.get("no"));
            hm.put("doc_type", doc_type[i]);
            insert("DocServiceDAO.docTypeReg", hm);
        }
        return objs;
	}

	public int getDocno(HashMap map) throws Exception {
		// The query must yield a value, since a null result throws when unboxed to int.
		return (Integer) select("DocServiceDAO.getDocno", map);
	}

	public int getListCnt(HashMap map) throws Exception {
		return (Integer) select("DocServiceDAO.getListCnt", map);
	}

	public List getList(HashMap map) throws Exception {
		return list("DocServiceDAO.getList", map);
	}

	public Map<String, Object> checkDocNo(Map<String, String> map) {
		Map<String, Object> objs = new HashMap<String, Object>();
		// ONE holds the matching row, or null when the document number is unused.
		objs.put("ONE",  select("DocServiceDAO.checkDocNo", map));
		return objs;
	}

	public List getCharger(HashMap map) {
		return list("DocServiceDAO.getCharger", map);
	}

	public List getChargerSearch(HashMap map) {
		return list("DocServiceDAO.getChargerSearch", map);
	}

	public List getDocView(HashMap map) throws Exception {
		return list("DocServiceDAO.getDocView", map);
	}

	public List selectAtchFileList(HashMap map) throws Exception {
		return list("DocServiceDAO.selectAtchFileList", map);
	}

	public Map<String, Object> docEdit(HashMap map) throws Exception {
		Map<String, Object> objs = new HashMap<>();
		// update returns the affected row count, so CNT is an Integer here, unlike in the insert
		// methods.
		objs.put("CNT", update("DocServiceDAO.docEdit", map));
		return objs;
	}

    public Map<String, Object> docNextStep(HashMap map) throws Exception {
        Map<String, Object> objs = new HashMap<>();
        objs.put("CNT", update("DocServiceDAO.docNextStep", map));
        return objs;
    }

    public Map<String, Object> docStepEdit(HashMap map) throws Exception {
        Map<String, Object> objs = new HashMap<>();
        objs.put("CNT", update("DocServiceDAO.docStepEdit", map));
        return objs;
    }

    public Map<String, Object> docStepReg(HashMap map) {
        Map<String, Object> objs = new HashMap<>();
        objs.put("CNT", insert("DocServiceDAO.docStepReg", map));
        return objs;
	}

    public Map<String, Object> docOperEdit(HashMap map) throws Exception {
        Map<String, Object> objs = new HashMap<>();
        objs.put("CNT", update("DocServiceDAO.docOperEdit", map));
        return objs;
    }

    public Map<String, Object> docOperReg(HashMap map) {
        Map<String, Object> objs = new HashMap<>();
        objs.put("CNT", insert("DocServiceDAO.docOperReg", map));
        return objs;
    }

    public int getDocSeq(HashMap map) throws Exception {
        return (Integer) select("DocServiceDAO.getDocSeq", map);
    }

    public int getOperSeq(HashMap map) throws Exception {
        return (Integer) select("DocServiceDAO.getOperSeq", map);
    }

    public List getDocApprList(HashMap map) throws Exception {
        return list("DocServiceDAO.getDocApprList", map);
    }
    public List getDocOperList(HashMap map) throws Exception {
        return list("DocServiceDAO.getDocOperList", map);
    }

    public int getPopupListCount(HashMap map) throws Exception {
        return (Integer) select("DocServiceDAO.getPopupListCount", map);
	}

	public List getPopupList(HashMap map) throws Exception {
		return list("DocServiceDAO.getPopupList", map);
	}

	public Map<String, Object> docDelete(HashMap map) throws Exception {
		Map<String, Object> objs = new HashMap<>();
		// delete also returns the affected row count; zero means no row matched.
		objs.put("CNT", delete("DocServiceDAO.docDelete", map));
		return objs;
	}

    public Map<String, Object> docFileDelete(HashMap map) throws Exception {
        Map<String, Object> objs = new HashMap<>();
        objs.put("CNT", delete("DocServiceDAO.docFileDelete", map));
        return objs;
    }

}
