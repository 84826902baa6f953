<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>사용자 관리</title></head>
<body>
<h1>사용자 관리</h1>
<form action="${pageContext.request.contextPath}/usermg/selectUsers.json">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>이름 <input type="text" name="name"></label>
	<label>직책 <select name="dutyCd" id="dutyCd"></select></label>
	<label>승인 <select name="approveYn" id="approveYn"></select></label>
	<label>탈퇴 <select name="delYn" id="delYn"></select></label>
	<button type="submit">조회</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/usermg/approveUser.json">
	<label>사용자ID <input type="text" name="userId"></label> <p><label>권한 <select name="role"><option value="USER000">사용자</option><option value="MANAGER000" ${u.role == 'MANAGER000' ? 'selected' : ''}>관리자</option><option value="SYSMANAGER" ${u.role == 'SYSMANAGER' ? 'selected' : ''}>시스템관리자</option></select></label>
	<label><input type="checkbox" name="isDutyCdChanged" value="true"> 직책/권한 변경</label></p> <button type="submit">승인</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/usermg/removeUser.json">
	<label>사용자ID <input type="text" name="userId"></label> <input type="hidden" name="delYn" value="F"> <button type="submit">강퇴</button>
</form>
<form action="${pageContext.request.contextPath}/usermg/modifyOtherInfo.do"><label>사용자ID <input type="text" name="userId"></label> <button type="submit">정보 수정</button></form>
<script>
	[['dutyCd', ${DUTY_LIST}], ['approveYn', ${APPROVAL_LIST}], ['delYn', ${DEL_LIST}]].forEach(function (s) {
		s[1].forEach(function (o) { document.getElementById(s[0]).add(new Option(o.codeNm || o.optionText, o.code || o.optionValue || '')); });
	});
</script>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
