<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>내 정보</title></head>
<body>
<h1>내 정보</h1>
<c:set var="u" value="${sessionScope.userInfo}"/>
<form method="post" action="${pageContext.request.contextPath}/usermg/modifyMyInfo.json">
	<input type="hidden" name="userId" value="${u.userId}">
<%@ include file="../cmmn/userFields.jspf" %>
	<p><label>권한 <select name="role"><option value="USER000">사용자</option><option value="MANAGER000" ${u.role == 'MANAGER000' ? 'selected' : ''}>관리자</option><option value="SYSMANAGER" ${u.role == 'SYSMANAGER' ? 'selected' : ''}>시스템관리자</option></select></label>
	<label><input type="checkbox" name="isDutyCdChanged" value="true"> 직책/권한 변경</label></p>
	<button type="submit">저장</button>
</form>
<p><a href="${pageContext.request.contextPath}/usermg/modifyMyPassword.do">비밀번호 변경</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
