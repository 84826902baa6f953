/*
 * Turns the DAO's raw results into outcome maps for callers. Each mutation reuses the map the DAO
 * returned and adds a SUCCESS flag, and some also add a Korean MESSAGE. Two success rules are
 * used: docReg, docStepReg and docOperReg succeed when CNT is null, while update- and delete-based
 * calls succeed when the affected row count in CNT is above zero. Lookups and counts pass the DAO
 * result through unchanged.
 */
package egovframework.rte.dsdsm.docManagement.service.impl;

import egovframework.rte.dsdsm.docManagement.service.DocService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service("DocService")
public class DocServiceImpl extends EgovAbstractServiceImpl implements DocService {

	/**
	 * Injected by bean name. The field shares its name with its type, so calls below read like
	 * static calls but go to this instance.
	 */
	@Resource(name="DocServiceDAO")
	private DocServiceDAO DocServiceDAO;

	/**
	 * Logger named for the enclosing class, used only by docDelete.
	 */
	private Logger log = LogManager.getLogger();

	@Override
	public Map<String, Object> docReg(HashMap map) throws Exception{
		// CNT holds the insert's return object; a null value is taken as success and any non-null
		// value as failure, and no MESSAGE is set.
		Map<String, Object> objs = DocServiceDAO.docReg(map);
		String CNT = (String) objs.get("CNT");
		if(CNT == null){
			objs.put("SUCCESS", true);
        } else {
			objs.put("SUCCESS", false);
		}
		return objs;
	}

	@Override
	public int getDocno(HashMap map) throws Exception {
		return DocServiceDAO.getDocno(map);
	}

	public int getListCnt(HashMap map) throws Exception {
		return DocServiceDAO.getListCnt(map);
	}

	public List getList(HashMap map) throws Exception {
		return DocServiceDAO.getList(map);
	}

	public Map<String, Object> checkDocNo(Map<String, String> map) throws Exception {
		Map<String, Object> objs = DocServiceDAO.checkDocNo(map);
        // A null ONE means no document has this number, so it is free to use; any returned row
        // marks a duplicate.
        Map<String, Object> ONE = (Map<String, Object>) objs.get("ONE");
		if(ONE == null){
			objs.put("SUCCESS", true);
			// This message tells the user the number is available; the duplicate message below
			// asks for a different number and contains an HTML line break.
			objs.put("MESSAGE", "문서번호를 사용할 수 있습니다.");
		}else{
			objs.put("SUCCESS", false);
			objs.put("MESSAGE", "문서번호가 중복되었습니다.<br>다른 문서번호를 입력해주세요.");
		}
		return objs;
	}

	public List getCharger(HashMap map) throws Exception {
		return DocServiceDAO.getCharger(map);
	}

	public List getChargerSearch(HashMap map) throws Exception {
		return DocServiceDAO.getChargerSearch(map);
	}

	public List getDocView(HashMap map) throws Exception {
		return DocServiceDAO.getDocView(map);
	}

	public List selectAtchFileList(HashMap map) throws Exception {
		return DocServiceDAO.selectAtchFileList(map);
	}

	public Map<String, Object> docEdit(HashMap map) throws Exception {
		Map<String, Object> objs = DocServiceDAO.docEdit(map);
		// CNT is the update count: editing a document that no row matches gives 0, so SUCCESS is
		// false with a retry message.
		Integer cnt = (Integer) objs.get("CNT");
		if(cnt > 0){
			objs.put("SUCCESS", true);
			objs.put("MESSAGE", "저장되었습니다.");
		}else{
			objs.put("SUCCESS", false);
			objs.put("MESSAGE", "저장에 실패하였습니다. 잠시 후 다시 시도바랍니다.");
		}
		return objs;
	}

    public Map<String, Object> docNextStep(HashMap map) throws Exception {
        Map<String, Object> objs = DocServiceDAO.docNextStep(map);
        Integer cnt = (Integer) objs.get("CNT");
        // Same count rule as docEdit, with generic completion and failure messages.
        if (cnt > 0) {
            objs.put("SUCCESS", true);
            objs.put("MESSAGE", "완료되었습니다.");
        } else {
            objs.put("SUCCESS", false);
            objs.put("MESSAGE", "실패하였습니다. 잠시 후 다시 시도바랍니다.");
        }
        return objs;
	}

    public Map<String, Object> docStepEdit(HashMap map) throws Exception {
        Map<String, Object> objs = DocServiceDAO.docStepEdit(map);
        Integer cnt = (Integer) objs.get("CNT");
        if (cnt > 0) {
            objs.put("SUCCESS", true);
            objs.put("MESSAGE", "완료되었습니다.");
        } else {
            objs.put("SUCCESS", false);
            objs.put("MESSAGE", "실패하였습니다. 잠시 후 다시 시도바랍니다.");
        }
        return objs;
    }

    /**
     * Follows docReg's rule: success only when the insert returns null.
     */
    public Map<String, Object> docStepReg(HashMap map) throws Exception{
        Map<String, Object> objs = DocServiceDAO.docStepReg(map);
        String CNT = (String) objs.get("CNT");
        if(CNT == null){
            objs.put("SUCCESS", true);
        } else {
            objs.put("SUCCESS", false);
        }
        return objs;
    }

    public Map<String, Object> docOperEdit(HashMap map) throws Exception {
        Map<String, Object> objs = DocServiceDAO.docOperEdit(map);
        Integer cnt = (Integer) objs.get("CNT");
        // No MESSAGE is set here, so callers get only the SUCCESS flag.
        if (cnt > 0) {
            objs.put("SUCCESS", true);
        } else {
            objs.put("SUCCESS", false);
        }
        return objs;
    }

    public Map<String, Object> docOperReg(HashMap map) throws Exception{
        Map<String, Object> objs = DocServiceDAO.docOperReg(map);
        String CNT = (String) objs.get("CNT");
        if(CNT == null){
            objs.put("SUCCESS", true);
        } else {
            objs.put("SUCCESS", false);
        }
        return objs;
    }

    public int getDocSeq(HashMap map) throws Exception {
        return DocServiceDAO.getDocSeq(map);
    }

    public int getOperSeq(HashMap map) throws Exception {
        return DocServiceDAO.getOperSeq(map);
    }

    public List getDocApprList(HashMap map) throws Exception {
        return DocServiceDAO.getDocApprList(map);
    }

    public List getDocOperList(HashMap map) throws Exception {
        return DocServiceDAO.getDocOperList(map);
    }

	@Override
    public int getPopupListCount(HashMap map) throws Exception {
        return DocServiceDAO.getPopupListCount(map);
	}

	@Override
	public List getPopupList(HashMap map) throws Exception {
		return DocServiceDAO.getPopupList(map);
	}

	public Map<String, Object> docDelete(HashMap map) throws Exception {
		Map<String, Object> objs = DocServiceDAO.docDelete(map);
		Integer cnt = (Integer) objs.get("CNT");
		// Logs the deleted row count at debug level before the check.
		log.debug(cnt);
		// Zero deleted rows, when nothing matched, reports SUCCESS false.
		if(cnt > 0){
			objs.put("SUCCESS", true);
		}else{
			objs.put("SUCCESS", false);
		}
		return objs;
    }

    public Map<String, Object> docFileDelete(HashMap map) throws Exception {
        Map<String, Object> objs = DocServiceDAO.docFileDelete(map);
        Integer cnt = (Integer) objs.get("CNT");
        // Same zero-means-failure rule as docDelete, without logging.
        if (cnt > 0) {
            objs.put("SUCCESS", true);
        } else {
            objs.put("SUCCESS", false);
        }
        return objs;
    }
}
