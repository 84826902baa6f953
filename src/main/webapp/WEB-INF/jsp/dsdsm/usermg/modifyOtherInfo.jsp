<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>사용자 정보</title></head>
<body>
<h1>사용자 정보</h1>
<%-- the user the handler found; the session's userInfo is not this page's --%>
<c:set var="u" value="${requestScope.userInfo}"/>
<c:if test="${empty u}"><p>사용자가 없습니다.</p></c:if>
<c:if test="${not empty u}">
<form method="post" action="${pageContext.request.contextPath}/usermg/modifyOtherInfo.json">
	<input type="hidden" name="userId" value="${u.userId}">
	<p>아이디 <c:out value="${u.loginId}"/></p>
<%@ include file="../cmmn/userFields.jspf" %>
	<p><label>권한 <select name="role"><option value="USER000">사용자</option><option value="MANAGER000" ${u.role == 'MANAGER000' ? 'selected' : ''}>관리자</option><option value="SYSMANAGER" ${u.role == 'SYSMANAGER' ? 'selected' : ''}>시스템관리자</option></select></label>
	<label><input type="checkbox" name="isDutyCdChanged" value="true"> 직책/권한 변경</label></p>
	<button type="submit">저장</button>
</form>
<p><a href="${pageContext.request.contextPath}/usermg/viewTempPassword.do?userId=${u.userId}">임시 비밀번호</a></p>
</c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
