/*
 * Implements CodeService by delegating each call to CodeServiceDAO, passing list and count results
 * through unchanged. Check and write calls take the map the DAO built and add a SUCCESS flag.
 * Checks, edits and deletes also add a user-facing MESSAGE, so callers get the raw ONE or CNT
 * value next to the verdict. Deleting a group code also deletes that group's detail codes in a
 * second DAO call.
 */
package egovframework.rte.dsdsm.cmmcode.service.impl;

import egovframework.rte.dsdsm.cmmcode.service.CodeService;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("CodeService")
public class CodeServiceImpl extends EgovAbstractServiceImpl implements CodeService 
{

	/**
	 * The field is named like its type, so every CodeServiceDAO.x call in this class goes through
	 * this injected instance.
	 */
	@Resource(name = "CodeServiceDAO")
    private CodeServiceDAO CodeServiceDAO;

	@Override
	public int getCodeGenListCount( HashMap h ) throws Exception {
        return CodeServiceDAO.getCodeGenListCount( h );
    }
	@Override
	public List getCodeGenList( HashMap h ) throws Exception {
        return CodeServiceDAO.getCodeGenList( h );
    }
	
	@Override
	public List getCodeGenView( HashMap h ) throws Exception {
		return CodeServiceDAO.getCodeGenView( h );
	}
	
	@Override
	public int getCodeGenDetailListCount( HashMap h ) throws Exception {
        return CodeServiceDAO.getCodeGenDetailListCount( h );
    }
	@Override
	public List getCodeGenDetailList( HashMap h ) throws Exception {
        return CodeServiceDAO.getCodeGenDetailList( h );
    }
	@Override
	public int getCodeListCount( HashMap h ) throws Exception {
        return CodeServiceDAO.getCodeListCount( h );
    }
	@Override
	public List getCodeList( HashMap h ) throws Exception {
        return CodeServiceDAO.getCodeList( h );
    }
	
	@Override
	public List getCodeView( HashMap h ) throws Exception {
		return CodeServiceDAO.getCodeView( h );
	}
	
	@Override
	public Map<String, Object> checkCodeId( Map<String, String> map ) throws Exception {
		Map<String, Object> result =  CodeServiceDAO.checkCodeId(map);
		// ONE is the row the duplicate query found. Null means no code with this ID exists, so the
		// ID may be used.
		Map<String, Object> one =  (Map<String, Object>) result.get("ONE");

		if( one == null ) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "공통코드ID를 사용할 수 있습니다.");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "공통코드ID가 중복되었습니다.<br>다른 ID를 입력해주세요.");
		}
		return result;
    }
	@Override
	public Map<String, Object> checkCode( Map<String, String> map ) throws Exception {
		Map<String, Object> result =  CodeServiceDAO.checkCode(map);
		Map<String, Object> one =  (Map<String, Object>) result.get("ONE");

		// Same rule as checkCodeId, applied to detail-code IDs.
		if( one == null ) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "공통코드(소분류)ID를 사용할 수 있습니다.");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "공통코드(소분류)ID가 중복되었습니다.<br>다른 ID를 입력해주세요.");
		}
		return result;
    }
	
	@Override
	public Map<String, Object> codeGenReg( HashMap h ) throws Exception {
		Map<String, Object> result =  CodeServiceDAO.codeGenReg(h);
		
		// The insert result is cast to String. A null value counts as success and any String value
		// as failure.
		String cnt = (String) result.get("CNT");

		if( cnt == null ) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}
		return result;
    }
	@Override
	public Map<String, Object> codeGenEdit( HashMap h ) throws Exception {
		Map<String, Object> result =  CodeServiceDAO.codeGenEdit(h);
		
		Integer cnt = (Integer) result.get("CNT");	// 1이 정상임

		// Success needs at least one changed row: CNT 1 gives SUCCESS true, and CNT 0 gives false
		// with the retry message.
		if( cnt > 0 ) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "공통코드(대분류) 수정이 완료되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "공통코드(대분류) 수정에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}
		return result;
    }
	@Override
	public Map<String, Object> codeGenDel( HashMap h ) throws Exception {
		// The group-code row is deleted first. The detail rows follow in a separate call whose
		// count is never checked.
		Map<String, Object> result =  CodeServiceDAO.codeGenDel(h);
		
		// 하위 아이템 함께 삭제
		CodeServiceDAO.codeGenDtDel(h);
		
		// SUCCESS depends only on the group-code count, so 1 parent row and 0 detail rows still
		// reports success.
		Integer cnt = (Integer) result.get("CNT");	// 1이 정상임

		if( cnt > 0 ) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "공통코드(대분류) 삭제가 완료되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "공통코드(대분류) 삭제에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}
		return result;
    }
	@Override
	public Map<String, Object> codeReg( HashMap h ) throws Exception {
		Map<String, Object> result =  CodeServiceDAO.codeReg(h);
		
		// Same null-means-success rule as codeGenReg, applied to a detail code.
		String cnt = (String) result.get("CNT");

		if( cnt == null ) {
			result.put("SUCCESS", true);
		}else {
			result.put("SUCCESS", false);
		}
		return result;
    }
	@Override
	public Map<String, Object> codeEdit( HashMap h ) throws Exception {
		Map<String, Object> result =  CodeServiceDAO.codeEdit(h);
		
		Integer cnt = (Integer) result.get("CNT");	// 1이 정상임

		// Detail-code edit and delete use the same count rule as the group-code versions.
		if( cnt > 0 ) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "공통코드(소분류) 수정이 완료되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "공통코드(소분류) 수정에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}
		return result;
    }
	@Override
	public Map<String, Object> codeDel( HashMap h ) throws Exception {
		Map<String, Object> result =  CodeServiceDAO.codeDel(h);
		
		Integer cnt = (Integer) result.get("CNT");	// 1이 정상임

		if( cnt > 0 ) {
			result.put("SUCCESS", true);
			result.put("MESSAGE", "공통코드(소분류) 삭제가 완료되었습니다");
		}else {
			result.put("SUCCESS", false);
			result.put("MESSAGE", "공통코드(소분류) 삭제에 실패하였습니다.\r\n잠시 후 다시 시도바랍니다.");
		}
		return result;
    }
	@Override
	public List getJobCdList() throws Exception {
		return CodeServiceDAO.getJobCdList();
	}

}
