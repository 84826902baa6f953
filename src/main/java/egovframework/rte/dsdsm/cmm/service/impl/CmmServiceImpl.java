package egovframework.rte.dsdsm.cmm.service.impl;

import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.vo.cmmVO;
import egovframework.rte.fdl.cmmn.EgovAbstractServiceImpl;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 상세내용 : 공통 서비스 구현체
 */

@Service("CmmService")
public class CmmServiceImpl extends EgovAbstractServiceImpl implements CmmService {
	
	/**
	 * Every method in this class hands its arguments straight to this DAO, found by the bean name
	 * cmmServiceDAO; only the session lookup and the sqlGbn splitting below add logic of their
	 * own.
	 */
	@Resource(name="cmmServiceDAO")
	private CmmServiceDAO cmmServiceDAO;
	
	/**
	 * 상세내용 : 그룹코드별 화면이동 구분코드조회
	 * return : 해당정보
	 */
	public List<cmmVO> getCmmGrpList() throws Exception {
		return cmmServiceDAO.getCmmGrpList();
	}
	
	/**
	 * 상세내용 : 각 프로그램에서 사용되는 상세코드 조회
	 * param[1] : hashmap
	 * return : List 
	 */
	@Override
	public List<HashMap> getCmmDitcList(HashMap paramMap) throws Exception{
		return cmmServiceDAO.getCmmDitcList(paramMap);
	}
	
	/**
	 * 상세내용 : 세션 사용자 아이디로 권한 조회
	 * param[1] : HashMap
	 * return : String
	 */
	@Override
	public String getAuthority(HashMap paramMap) throws Exception {
		// Throws IllegalStateException when no request is bound to the current thread, so this
		// works only inside a web request, not from a background thread.
		ServletRequestAttributes servletContainer = (ServletRequestAttributes)RequestContextHolder.currentRequestAttributes();
		// getSession(true) creates an empty session when none exists; userInfo is then null and
		// the next line fails with a NullPointerException, so the user must already be logged in.
		HttpSession session = servletContainer.getRequest().getSession(true);
		Map lpMap = (Map)session.getAttribute("userInfo"); 
		// Writes into the caller's map and replaces any userId it held, so the authority is always
		// looked up for the session user.
		paramMap.put("userId",lpMap.get("userId"));
		return cmmServiceDAO.getAuthority(paramMap);
	}

	/**
	 * 상세내용 : 단계에 따른 다음 단계 가져오기
	 * param[1] : String sdgbn
	 * param[2] : String curr
	 * param[3] : String gbn
	 * return : List<EgovMap> 
	 */
	@Override
	public List<EgovMap> getNextstep(String sdgbn, String curr, String gbn) throws Exception{
		System.out.println("sdgbn = " + sdgbn);
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("sdgbn",sdgbn);
		map.put("curr",curr);
		map.put("gbn",gbn);
		return cmmServiceDAO.getNextstep(map);
	}
	
	@Override
	public List selectBbsAddFileList(HashMap paramMap) throws Exception
	{
		return cmmServiceDAO.selectBbsAddFileList(paramMap);
	}

	@Override
	public List selectChatAddFileList(HashMap paramMap) throws Exception
	{
		return cmmServiceDAO.selectChatAddFileList(paramMap);
	}
	
	/**
	 * 상세내용 : 자주하는 질문 등록
	 * param[1] : HashMap
	 * return : String
	 */
	@Override
	public String insertFaq(HashMap paramMap) throws Exception{
		return cmmServiceDAO.insertFaq(paramMap);
	}
	
	/**
	 * 상세내용 : 자주하는 질문 리스트조회
	 * param[1] : HashMap
	 * return : 자주하는 질문 리스트
	 */
	@Override
	public List selectFaqList(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectFaqList(paramMap);
	}
	
	/**
	 * 상세내용 : 자주하는 질문 리스트개수조회
	 * param[1] : HashMap
	 * return : 자주하는 질문 리스트개수
	 */
	@Override
	public int selectFaqListCnt(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectFaqListCnt(paramMap);
	}
	
	/**
	 * 상세내용 : 자주하는 질문 상세정보조회
	 * param[1] : HashMap
	 * return : 자주하는 질문 상세정보
	 */
	@Override
	public List selectFaqDtl(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectFaqDtl(paramMap);
	}
	
	/**
	 * 상세내용 : 자주하는 질문 수정
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int updateFaq(HashMap paramMap) throws Exception{
		return cmmServiceDAO.updateFaq(paramMap);
	}
	
	/**
	 * 상세내용 : 자주하는 질문 삭제
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int deleteFaq(HashMap paramMap) throws Exception{
		return cmmServiceDAO.deleteFaq(paramMap);
	}
	
	/**
	 * 상세내용 : 공지사항 등록
	 * param[1] : HashMap
	 * return : String
	 */
	@Override
	public String insertNotice(HashMap paramMap) throws Exception{
		return cmmServiceDAO.insertNotice(paramMap);
	}
	
	/**
	 * 상세내용 : 공지사항 리스트조회
	 * param[1] : HashMap
	 * return : 공지사항 리스트
	 */
	@Override
	public List selectNoticeList(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectNoticeList(paramMap);
	}
	
	/**
	 * 상세내용 : 공지사항 리스트개수조회
	 * param[1] : HashMap
	 * return : 공지사항 리스트개수
	 */
	@Override
	public int selectNoticeListCnt(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectNoticeListCnt(paramMap);
	}
	
	/**
	 * 상세내용 : 공지사항 상세정보조회
	 * param[1] : HashMap
	 * return : 공지사항 상세정보
	 */
	@Override
	public List selectNoticeDtl(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectNoticeDtl(paramMap);
	}
	
	/**
	 * 상세내용 : 공지사항 수정
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int updateNotice(HashMap paramMap) throws Exception{
		return cmmServiceDAO.updateNotice(paramMap);
	}
	
	/**
	 * 상세내용 : 공지사항 삭제
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int deleteNotice(HashMap paramMap) throws Exception{
		return cmmServiceDAO.deleteNotice(paramMap);
	}
	
	/**
	 * 상세내용 : 자료실 등록
	 * param[1] : HashMap
	 * return : String
	 */
	@Override
	public String insertArchive(HashMap paramMap) throws Exception{
		return cmmServiceDAO.insertArchive(paramMap);
	}
	
	/**
	 * 상세내용 : 자료실 리스트조회
	 * param[1] : HashMap
	 * return : 자료실 리스트
	 */
	@Override
	public List selectArchiveList(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectArchiveList(paramMap);
	}
	
	/**
	 * 상세내용 : 자료실 리스트개수조회
	 * param[1] : HashMap
	 * return : 자료실 리스트개수
	 */
	@Override
	public int selectArchiveListCnt(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectArchiveListCnt(paramMap);
	}
	
	/**
	 * 상세내용 : 자료실 상세정보조회
	 * param[1] : HashMap
	 * return : 자료실 상세정보
	 */
	@Override
	public List selectArchiveDtl(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectArchiveDtl(paramMap);
	}
	
	/**
	 * 상세내용 : 자료실 수정
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int updateArchive(HashMap paramMap) throws Exception{
		return cmmServiceDAO.updateArchive(paramMap);
	}
	
	/**
	 * 상세내용 : 자료실 삭제
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int deleteArchive(HashMap paramMap) throws Exception{
		return cmmServiceDAO.deleteArchive(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 등록
	 * param[1] : HashMap
	 * return : String
	 */
	@Override
	public String insertMsg(HashMap paramMap) throws Exception{
		return cmmServiceDAO.insertMsg(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지별 수신자 등록
	 * param[1] : HashMap
	 * return : String
	 */
	@Override
	public String insertMsgRecv(HashMap paramMap) throws Exception{
		return cmmServiceDAO.insertMsgRecv(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 상세정보조회
	 * param[1] : HashMap
	 * return : 쪽지 상세정보
	 */
	@Override
	public List selectMsgDtl(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectMsgDtl(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 상세정보조회(수신)
	 * param[1] : HashMap
	 * return : 쪽지 상세정보
	 */
	@Override
	public List selectMsgDtlRecv(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectMsgDtlRecv(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 수정
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int updateMsg(HashMap paramMap) throws Exception{
		return cmmServiceDAO.updateMsg(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 읽음처리
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int updateMsgRead(HashMap paramMap) throws Exception{
		return cmmServiceDAO.updateMsgRead(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 리스트조회
	 * param[1] : HashMap
	 * return : 쪽지 리스트
	 */
	@Override
	public List selectMsgList(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectMsgList(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 리스트개수조회
	 * param[1] : HashMap
	 * return : 쪽지 리스트개수
	 */
	@Override
	public int selectMsgListCnt(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectMsgListCnt(paramMap);
	}
	
	/**
	 * 상세내용 : 쪽지 삭제
	 * param[1] : HashMap
	 * return : int
	 */
	@Override
	public int deleteMsg(HashMap paramMap) throws Exception{
		return cmmServiceDAO.deleteMsg(paramMap);
	}
	
	/**
	 * 상세내용 : 첨부파일 목록
	 * param[1] : HashMap
	 * return : 첨부파일 목록
	 */
	@Override
	public List selectMsgAtchFileList(HashMap paramMap) throws Exception{
		return cmmServiceDAO.selectMsgAtchFileList(paramMap);
	}
	
	/**
	 * 상세내용 : 읽음 여부체크
	 * param[1] : HashMap
	 * return : 읽음 여부개수
	 */
	@Override
	public List selectUnreadCnt(HashMap parameterMap) throws Exception{
		return cmmServiceDAO.selectUnreadCnt(parameterMap);
	}
	
	
	@Override
	public List selectCmmJsonList(Map<String, Object> parameterMap) throws Exception{
		
		return cmmServiceDAO.selectCmmJsonList(parameterMap);
		
	}

	@Override
	public int selectCmmJsonListCnt(Map<String, Object> parameterMap) throws Exception{
		
		return cmmServiceDAO.selectCmmJsonListCnt(parameterMap);
		
	}
	
	// sqlGbn 에 쉼표로 나열된 구분값마다 한 번씩 실행
	@Override
	public int updateData(HashMap parameterMap) throws Exception{

		// sqlGbn must be a String; a null value fails at split with a NullPointerException.
		String updateSqlGbn = (String)parameterMap.get("sqlGbn");
		int result = 0;
		
		// split drops trailing empty parts and trims nothing: "a,b," runs a and b, "a, b" runs a
		// and " b", and a value made only of commas runs nothing and returns 0.
		String[] sqlGbns = updateSqlGbn.split(",");
		for(String sqlGbn:sqlGbns){
			// Overwrites sqlGbn in the caller's map; after the loop it holds only the last name,
			// so reusing the map runs just that one.
			parameterMap.put("sqlGbn", sqlGbn);
			// Affected counts are summed, e.g. 2 rows for the first name and 3 for the second
			// return 5.
			result += cmmServiceDAO.updateData(parameterMap);
		}
		return result;
	}

	@Override
	public int deleteData(HashMap parameterMap) throws Exception{
		
		String updateSqlGbn = (String)parameterMap.get("sqlGbn");
		int result = 0;

		// Same splitting as updateData: counts are summed and the caller's sqlGbn ends as the last
		// name.
		String[] sqlGbns = updateSqlGbn.split(",");
		for(String sqlGbn:sqlGbns){
			parameterMap.put("sqlGbn", sqlGbn);
			result += cmmServiceDAO.deleteData(parameterMap);
		}
		return result;
	}

	// 각 등록 결과를 쉼표로 이어 반환
	@Override
	public String insertData(HashMap parameterMap) throws Exception{
		
		String updateSqlGbn = (String)parameterMap.get("sqlGbn");
		String result = "";
		
		// Every part runs in order; a value made only of commas gives no parts, leaving result
		// empty so the substring below throws.
		String[] sqlGbns = updateSqlGbn.split(",");
		for(String sqlGbn:sqlGbns){
			parameterMap.put("sqlGbn", sqlGbn);
			// Each result is appended with a trailing comma, e.g. 7 then 8 builds "7,8,"; a null
			// result appears as "null".
			result += (cmmServiceDAO.insertData(parameterMap) + ",");
			System.out.println("------------->  map : " + parameterMap);
		}
		// Cuts the final comma: "7,8," becomes "7,8".
		result = result.substring(0,result.lastIndexOf(","));
		
		return result;
	}

	@Override
	public String writeHistory(HashMap param) throws Exception{
		
		return  cmmServiceDAO.writeHistory(param);
		
	}	
	
}
