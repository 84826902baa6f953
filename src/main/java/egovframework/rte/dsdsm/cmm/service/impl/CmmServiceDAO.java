/*
 * Data-access object that runs iBATIS statements through the EgovAbstractDAO helpers. It covers
 * board posts, attachments, messages, codes and authority, plus generic calls whose statement ID
 * comes from the parameter map. When the configured database type is oracle, list and detail reads
 * replace CLOB values with Strings in the returned row maps; other databases return rows as read.
 * Mutations return what update, delete or insert yield.
 */
package egovframework.rte.dsdsm.cmm.service.impl;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.service.vo.cmmVO;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;
import egovframework.rte.psl.dataaccess.util.EgovMap;

import java.sql.Clob;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Repository;

@Repository("cmmServiceDAO")
public class CmmServiceDAO extends EgovAbstractDAO {
	
	/**
	 * Read once when the class loads, with StrUtil.NVL given "postgres" as the fallback; only the
	 * exact value "oracle" turns on the CLOB conversions below.
	 */
	private static String databaseType = StrUtil.NVL(EgovProperties.getProperty("Globals.DatabaseType"), "postgres");
		
		public List<cmmVO> getCmmGrpList() throws Exception {
			return (List<cmmVO>)list("cmmServiceDAO.getCmmGrpList");
		}
	
		public List<HashMap> getCmmDitcList(HashMap map) throws Exception {
			System.out.println("MAP:::" + map.toString());
			return (List<HashMap>)list("cmmServiceDAO.getCmmDitcList", map);
		}
	
		public String getAuthority(HashMap map) throws Exception {
			// The single result of the select is cast to String.
			return (String)select("cmmServiceDAO.getAuthority", map);
		}
		
		public List<EgovMap> getNextstep(HashMap h) throws Exception {
			System.out.println("dao");
			return (List<EgovMap>)list("cmmServiceDAO.getNextstep", h);
		}
	
		/**
		 * Board attachments come from the FAQ attachment statement
		 * BbsService.selectFaqAtchFileList.
		 */
		public List selectBbsAddFileList(HashMap map) throws Exception {
			return list("BbsService.selectFaqAtchFileList", map);
		}
	
		public String insertFaq(HashMap map) throws Exception {
			// The object that insert returns is cast to String, so a non-String result throws
			// ClassCastException.
			return (String)insert("BbsService.insertFaq", map);
		}
	
		public List selectFaqList(HashMap map) throws Exception {
			List list = list("BbsService.selectFaqList", map);
			
			// Each row must be an EgovMap. Its ntCont CLOB is read into a String and put back
			// under the same key, so the list is changed in place and then returned.
			if (databaseType.equals("oracle")) {
				for(int i=0; i<list.size(); i++) {
					EgovMap dataMap = (EgovMap)list.get(i);
					Clob data = (Clob)dataMap.get("ntCont");
					String clobStr = StrUtil.clobToString(data);
					dataMap.put("ntCont", clobStr);
				}
				return list;
			}
			else return list;
		}
	
		public int selectFaqListCnt(HashMap map) throws Exception {
			// The count comes back as an object and is unboxed to int, so a null result throws
			// NullPointerException.
			return (int)select("BbsService.selectFaqListCnt", map);
		}
	
		public List selectFaqDtl(HashMap map) throws Exception {
			List list = list("BbsService.selectFaqDtl", map);
			
			if (databaseType.equals("oracle")) {
				for(int i=0; i<list.size(); i++) {
					EgovMap dataMap = (EgovMap)list.get(i);
					Clob data = (Clob)dataMap.get("ntCont");
					String clobStr = StrUtil.clobToString(data);
					dataMap.put("ntCont", clobStr);
				}
				return list;
			}
			else return list;
		}
	
		public int updateFaq(HashMap map) throws Exception {
			return update("BbsService.updateFaq", map);
		}
	
		public int deleteFaq(HashMap map) throws Exception {
			// Deletion runs through update(), not delete(), so the mapped statement is executed as
			// an update.
			return update("BbsService.deleteFaq", map);
		}
	
		public String insertNotice(HashMap map) throws Exception {
			return (String)insert("BbsService.insertNotice", map);
		}
	
		public List selectNoticeList(HashMap map) throws Exception {
			List list = list("BbsService.selectNoticeList", map);
			
			// The size check only skips an empty loop; the result is the same as in the other
			// Oracle branches.
			if (databaseType.equals("oracle") && list.size() > 0) {
				for(int i=0; i<list.size(); i++) {
					EgovMap dataMap = (EgovMap)list.get(i);
					Clob data = (Clob)dataMap.get("ntCont");
					String clobStr = StrUtil.clobToString(data);
					dataMap.put("ntCont", clobStr);
				}
				return list;
			}
			else return list;
		}
	
		public int selectNoticeListCnt(HashMap map) throws Exception {
			return (int)select("BbsService.selectNoticeListCnt", map);
		}
	
		public List selectNoticeDtl(HashMap map) throws Exception {
			List list = list("BbsService.selectNoticeDtl", map);
			
			if (databaseType.equals("oracle")) {
				for(int i=0; i<list.size(); i++) {
					EgovMap dataMap = (EgovMap)list.get(i);
					Clob data = (Clob)dataMap.get("ntCont");
					String clobStr = StrUtil.clobToString(data);
					dataMap.put("ntCont", clobStr);
				}
				return list;
			}
			else return list;
		}
	
		public int updateNotice(HashMap map) throws Exception {
			return update("BbsService.updateNotice", map);
		}
	
		public int deleteNotice(HashMap map) throws Exception {
			return update("BbsService.deleteNotice", map);
		}
		
		public String insertArchive(HashMap map) throws Exception {
			return (String)insert("BbsService.insertArchive", map);
		}
	
		public List selectArchiveList(HashMap map) throws Exception {
			List list = list("BbsService.selectArchiveList", map);
			
			if (databaseType.equals("oracle")) {
				for(int i=0; i<list.size(); i++) {
					EgovMap dataMap = (EgovMap)list.get(i);
					Clob data = (Clob)dataMap.get("ntCont");
					String clobStr = StrUtil.clobToString(data);
					dataMap.put("ntCont", clobStr);
				}
				return list;
			}
			else return list;
		}
	
		public int selectArchiveListCnt(HashMap map) throws Exception {
			return (int)select("BbsService.selectArchiveListCnt", map);
		}
	
		public List selectArchiveDtl(HashMap map) throws Exception {
			List list = list("BbsService.selectArchiveDtl", map);
			
			if (databaseType.equals("oracle")) {
				for(int i=0; i<list.size(); i++) {
					EgovMap dataMap = (EgovMap)list.get(i);
					Clob data = (Clob)dataMap.get("ntCont");
					String clobStr = StrUtil.clobToString(data);
					dataMap.put("ntCont", clobStr);
				}
				return list;
			}
			else return list;
		}
	
		public int updateArchive(HashMap map) throws Exception {
			return update("BbsService.updateArchive", map);
		}
	
		public int deleteArchive(HashMap map) throws Exception {
			return update("BbsService.deleteArchive", map);
		}
		
		public List selectChatAddFileList(HashMap map) throws Exception {
			// Chat attachments use the BbsService namespace, not MsgService.
			return list("BbsService.selectChatAtchFileList", map);
		}
		
		public String insertMsg(HashMap map) throws Exception {
			return (String)insert("MsgService.insertMsg", map);
		}
		
		public String insertMsgRecv(HashMap map) throws Exception {
			return (String)insert("MsgService.insertMsgRecv", map);
		}
	
		public List selectMsgDtl(HashMap map) throws Exception {
			return list("MsgService.selectMsgDtl", map);
		}
		
		public List selectMsgDtlRecv(HashMap map) throws Exception {
			return list("MsgService.selectMsgDtlRecv", map);
		}
	
		public int updateMsg(HashMap map) throws Exception {
			return update("MsgService.updateMsg", map);
		}
	
		public int updateMsgRead(HashMap map) throws Exception {
			return update("MsgService.updateMsgRead", map);
		}
	    
		public List selectMsgList(HashMap map) throws Exception {
	    	return list("MsgService.selectMsgList", map);
	    }
	    
	    public int selectMsgListCnt(HashMap map) throws Exception {
			return (int)select("MsgService.selectMsgListCnt", map);
	    }
	    
	    public int deleteMsg(HashMap map) throws Exception {
	    	// Message deletion also runs through update() rather than delete().
	    	return update("MsgService.deleteMsg", map);
	    }
	    
	    
	    public List selectMsgAtchFileList(HashMap map) throws Exception {
	    	return list("MsgService.selectMsgAtchFileList", map);
	    }
	     

	    /**
	     * Returns the full list of rows from the statement rather than a single count value.
	     */
	    public List selectUnreadCnt(HashMap map) throws Exception {
	    	return list("MsgService.selectUnreadCnt", map);
	    }

		public List selectCmmJsonList(Map<String, Object> map) {
			// The caller chooses the statement: sqlGbn must hold a full statement ID such as
			// BbsService.selectFaqList, and the same map is passed as its parameters.
			String sqlGbn = (String)map.get("sqlGbn");
			
			List list = list(sqlGbn, map);
			
			if (databaseType.equals("oracle")) {
				for(int i=0; i<list.size(); i++) {
					EgovMap dataMap = (EgovMap)list.get(i);

					// Every column is checked, not just ntCont. Any value whose class name
					// contains CLOB becomes a String, so a row {ntCont: CLOB, title: "x"} keeps
					// title and gets ntCont as text.
					Set s = dataMap.keySet();
				    Iterator info = s.iterator();
				    
				    while (info.hasNext()) {
				    	String key = (String)info.next();
						if(key != null){
							Object obj = dataMap.get(key);
							if(obj != null && obj.getClass().getName().indexOf("CLOB")>-1){
								Clob data = (Clob)dataMap.get(key);
								String clobStr = StrUtil.clobToString(data);
								dataMap.put(key, clobStr);
							}
						}
					}
				}
				return list;
			}
			else return list;
		}

		public int selectCmmJsonListCnt(Map<String, Object> map) {
			// The count statement ID is sqlGbn with Cnt appended, so BbsService.selectFaqList
			// becomes BbsService.selectFaqListCnt; a missing sqlGbn gives nullCnt.
			String sqlGbn = (String)map.get("sqlGbn") + "Cnt";
			return (int)select(sqlGbn, map);
		}

	
		public int updateData(HashMap map) throws Exception {
			// updateData, deleteData and insertData likewise run whatever statement ID sqlGbn
			// names, through update, delete and insert.
			String sqlGbn = (String)map.get("sqlGbn");
			return update(sqlGbn, map);
		}

		public int deleteData(HashMap map) throws Exception {
			String sqlGbn = (String)map.get("sqlGbn");
			return delete(sqlGbn, map);
		}

		public String insertData(HashMap map) throws Exception {
			String sqlGbn = (String)map.get("sqlGbn");
			return (String)insert(sqlGbn, map);
		}

		/**
		 * LIMS 연동- 이력작업
		 */
		public String writeHistory(HashMap map) throws Exception {
			// History rows go through the CommonData.insertLimsHis statement, and its insert
			// result is returned as a String.
			return (String)insert("CommonData.insertLimsHis", map);
		}


}
