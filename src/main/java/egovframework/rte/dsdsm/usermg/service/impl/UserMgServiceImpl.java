package egovframework.rte.dsdsm.usermg.service.impl;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.dsdsm.cmm.util.StrUtil;
import egovframework.rte.dsdsm.usermg.service.UserMgService;

import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * @Class Name : UserMgServiceImpl.java
 * @Description : 사용자관리 에 대한 ServiceImpl class
 */


@Service("UserMgService")
public class UserMgServiceImpl implements UserMgService { 
		
	@Resource(name="UserMgDAO")
	private UserMgDAO userMgDAO;
	
	private Logger log = LogManager.getLogger();
	
	/* 사용자정보 변경
	 */
	@Override
	public Map<String, Object> modifyMyInfo(Map<String, Object> map) throws Exception {
		/* 사용자 정보 변경 */
		Map<String, Object> result = userMgDAO.modifyMyInfo(map);

		/* 데이터베이스 분기처리 */
		String databaseType = StrUtil.NVL(EgovProperties.getProperty("Globals.DatabaseType"), "postgres");

		if("oracle".equals(databaseType)) {	// oracle 사용자별 업무정보 변경
			userMgDAO.modifyMyInfoJobDelete(map);
			userMgDAO.modifyMyInfoJobInsert(map);
		}
		
		// 팀명령계통 삭제 후 재등록 <dutyCd가 변경 되었을 때>
		String isDutyCdChanged = (String) map.get("isDutyCdChanged");
		if(isDutyCdChanged != null && "true".equals(isDutyCdChanged)) {
			userMgDAO.deleteRoll(map);
			userMgDAO.insertRoll(map);
		}
		
		/* 사용자 정보 변경 결과 분기 */
		// 수정됬을 때는 update된 레코드 개수, 수정이 안 됬을 때는 업데이트 된 레코드가 없으므로 size() 값 0 , size() 값을 사용할 수 없어 integer형 null로 구분 하였다.
		Integer cnt = (Integer)result.get("CNT");	
		
		if(cnt != null){	// 변경됬을 때
			result.put("SUCCESS", true);
			result.put("MESSAGE", "회원정보가 변경되었습니다.");
		}else{				//변경이 안 됬을 때
			result.put("SUCCESS", false);
			result.put("MESSAGE", "회원정보변경에 실패하였습니다.");			
		}
		return result;
	}

	@Override
	public Map<String, Object> modifyMyPassword(Map<String, String> map)throws Exception {
		// 기존 비밀번호 얻기
		Map<String, Object> result = userMgDAO.selectLoginPassword(map);
		@SuppressWarnings("unchecked")
		Map<String,Object> one = (Map<String, Object>) result.get("ONE");
		String loginPassword = (String) one.get("loginPassword");//contains and match password
		String cypherCurrent = cypherString(map.get("current"));
		
		//기존 비밀번호와 모바일에서 입력한 비밀번호 대조
		if(loginPassword.equals(cypherCurrent)){//password match
			// 일치하면 cypher text로 변환 후  변경 수행 
			map.put("loginPassword",cypherString(map.get("modified")));
			result = userMgDAO.updateLoginPassword(map);
			// 결과 분기 
			Integer cnt = (Integer)result.get("CNT");	
			
			if(cnt != null){
				result.put("SUCCESS", true);
				result.put("MESSAGE", "비밀번호가 변경되었습니다.");
			}else{
				result.put("SUCCESS", false);
				result.put("MESSAGE", "비밀번호 변경에 실패하였습니다.");			
			}			
		}else{
			// 불일치면 바로 실패처리	
			result.put("SUCCESS", false);
			result.put("MESSAGE", "현재비밀번호가 일치하지 않습니다.");
		}
		
		
		
		
		return result;
	}
	
	/* 사용자 승인 처리
	 * @param map 승인 대상 사용자 정보
	 * @return Map<String, Object> userApprove의 결과의 map객체
	 */	
	@Override
	public Map<String, Object> approveUser(Map<String, Object> map) throws Exception {
		
		//해당 사용자의 승인을 처리
		userMgDAO.deleteRoll(map);
		userMgDAO.insertRoll(map);
		Map<String, Object> result = userMgDAO.updateUserApproveYn(map);
		
		/* 사용자 정보 변경 결과 분기 */
		// 수정됬을 때는 update된 레코드 개수, 수정이 안 됬을 때는 업데이트 된 레코드가 없으므로 size() 값 0 , size() 값을 사용할 수 없어 integer형 null로 구분 하였다.
		Integer cnt = (Integer)result.get("CNT");	
		
		if(cnt != null){	// 변경됬을 때
			result.put("SUCCESS", true);
			result.put("MESSAGE", "승인처리 성공");
		}else{				//변경이 안 됬을 때
			result.put("SUCCESS", false);
			result.put("MESSAGE", "승인처리 실패");			
		}
		
		result.remove("CNT");		
		return result;
	}

	
	/* 사용자 탈퇴 처리
	 * @param map 탈퇴 대상 사용자 정보 (delYn 이 F 이면 강퇴)
	 * @return Map<String, Object> updateUserDelYn의 결과의 map객체
	 */	
	@Override
	public Map<String, Object> removeUser(Map<String, String> map) throws Exception {
		
		// delYn 값 변경
		Map<String, Object> result = userMgDAO.updateUserDelYn(map);

		/* 사용자 정보 변경 결과 분기 */
		Integer cnt = (Integer)result.get("CNT");	
		
		if(cnt != null){	// 변경됬을 때
			result.put("SUCCESS", true);
			if("F".equals(map.get("delYn"))){
				result.put("MESSAGE", "강퇴처리 성공");		
			}else{
				result.put("MESSAGE", "탈퇴처리 성공");					
			}
		}else{				//변경이 안 됬을 때
			result.put("SUCCESS", false);
			if("F".equals(map.get("delYn"))){
				result.put("MESSAGE", "강퇴처리 실패");		
			}else{
				result.put("MESSAGE", "탈퇴처리 실패");					
			}	
		}
		
		result.remove("CNT");
		return result;
	}
	
	
	/* 사용자정보 목록 불러오기
	 * @param map 
	 * @return list 사용자 정보 리스트
	 */
	@Override
	public List selectUsers(Map<String, Object> map) throws Exception {
			
		return userMgDAO.selectUsers(map);
	}

	/* 사용자정보 개수 불러오기
	 * @param map 
	 * @return 사용자 정보 개수
	 */
	@Override
	public Integer selectUsersCnt(Map<String, Object> map) throws Exception {
		return userMgDAO.selectUsersCnt(map);
	}

	@Override
	public Map<String, Object> selectUserInfo(Map<String, String> map)
			throws Exception {
		Map<String, Object> result =null;
		Map<String, Object> tempMap = userMgDAO.selectUserInfo(map);
		if(tempMap!=null){
			result = (Map<String,Object>)tempMap.get("ONE");
			/* 데이터베이스 분기처리 */
			String databaseType = StrUtil.NVL(EgovProperties.getProperty("Globals.DatabaseType"), "postgres");
			
			if(databaseType.equals("oracle")){
				String jobCdStr = (String)result.get("jobCdStr");
				String jobCds[] = jobCdStr.split(",");
				result.put("jobCd", jobCds);
				result.remove("jobCdStr");
			}
		}	
		return result;
	}

	@Override
	public Map<String, Object> selectUserResetPassword(Map<String, String> map)
			throws Exception {
		Map<String, Object> result =null;
		Map<String, Object> tempMap = userMgDAO.selectUserResetPassword(map);
		if(tempMap!=null)
			result = (Map<String,Object>)tempMap.get("ONE");
		return result;
	}
	
	public String cypherString(String plain) throws Exception{
		
		String cypher="";
		MessageDigest md = null;
		md = MessageDigest.getInstance("SHA-256"); 
		md.update(plain.getBytes());	// update메소드에서 해쉬할 내용을 넣어준다.
		byte byteData[] = md.digest();// 해쉬처리된 결과를 바이트형식으로 얻는다.
		
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < byteData.length; i++) {
			sb.append(Integer.toString((byteData[i]&0xff) + 0x100, 16).substring(1));	// 바이트형식의 결과를 hex값으로 바꾸어 사람이 읽을수 있는 형태의 문자열을 만든다.
		}
 
		cypher = sb.toString();

		return cypher;
	}
}
