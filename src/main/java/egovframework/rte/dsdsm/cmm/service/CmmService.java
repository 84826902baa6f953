/*
 * Service contract for board data, where FAQ, notice and archive each have insert, list, count,
 * detail, update and delete. It also covers messages with recipients and attachments, code and
 * authority lookups, and generic data operations. The method names match those of CmmServiceDAO.
 * Most methods take a raw HashMap, so these signatures do not fix which keys each call needs.
 */
package egovframework.rte.dsdsm.cmm.service;

import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CmmService {

	public List<HashMap> getCmmDitcList(HashMap pkg ) throws Exception;
	
	/**
	 * Unlike the other methods, this one takes separate strings; the DAO method of the same name
	 * takes a HashMap instead.
	 */
	public List<EgovMap> getNextstep(String role, String gbn, String userId) throws Exception;
	
	public String getAuthority(HashMap map) throws Exception;
	
	public List selectBbsAddFileList(HashMap map) throws Exception;

	public List selectChatAddFileList(HashMap map) throws Exception;
	
	public String insertFaq(HashMap map) throws Exception;
	public List selectFaqList(HashMap map) throws Exception;
	/**
	 * Count counterpart of selectFaqList; the notice, archive and message groups follow the same
	 * list and count pairing.
	 */
	public int selectFaqListCnt(HashMap map) throws Exception;
	public List selectFaqDtl(HashMap map) throws Exception;
	public int updateFaq(HashMap map) throws Exception;
	public int deleteFaq(HashMap map) throws Exception;

	public String insertNotice(HashMap map) throws Exception;
	public List selectNoticeList(HashMap map) throws Exception;
	public int selectNoticeListCnt(HashMap map) throws Exception;
	public List selectNoticeDtl(HashMap map) throws Exception;
	public int updateNotice(HashMap map) throws Exception;
	public int deleteNotice(HashMap map) throws Exception;

	public String insertArchive(HashMap map) throws Exception;
	public List selectArchiveList(HashMap map) throws Exception;
	public int selectArchiveListCnt(HashMap map) throws Exception;
	public List selectArchiveDtl(HashMap map) throws Exception;
	public int updateArchive(HashMap map) throws Exception;
	public int deleteArchive(HashMap map) throws Exception;
	
	// 메시지 - 수신함, 첨부파일
	public String insertMsg(HashMap map) throws Exception;
	/**
	 * Paired with insertMsg: one call stores the message and this one stores a recipient entry,
	 * each returning a String.
	 */
	public String insertMsgRecv(HashMap map) throws Exception;
	public List selectMsgDtl(HashMap map) throws Exception;
	public List selectMsgDtlRecv(HashMap map) throws Exception;
	public int updateMsg(HashMap map) throws Exception;
	public int updateMsgRead(HashMap map) throws Exception;
    public List selectMsgList(HashMap map) throws Exception;
    public int selectMsgListCnt(HashMap map) throws Exception;
    public int deleteMsg(HashMap map) throws Exception;
    
    public List selectMsgAtchFileList(HashMap map) throws Exception;

	public List selectUnreadCnt(HashMap map) throws Exception;

	/**
	 * These generic calls take a Map rather than a HashMap; in CmmServiceDAO the same-named
	 * methods take their statement ID from the map's sqlGbn entry.
	 */
	public List selectCmmJsonList(Map<String, Object> map) throws Exception;
	public int selectCmmJsonListCnt(Map<String, Object> map) throws Exception;
	public int updateData(HashMap map) throws Exception;
	public int deleteData(HashMap map) throws Exception;
	public String insertData(HashMap map) throws Exception;

	/**
	 * LIMS 연동- 이력을 저장한다. 
	 */
	public String writeHistory(HashMap map) throws Exception;
	
}
