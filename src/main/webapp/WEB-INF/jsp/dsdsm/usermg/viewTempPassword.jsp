<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>임시 비밀번호</title></head>
<body>
<h1>임시 비밀번호</h1>
<c:set var="u" value="${requestScope.userInfo}"/>
<c:if test="${empty u}"><p>사용자가 없습니다.</p></c:if>
<c:if test="${not empty u}"><p><c:out value="${u.name}"/> (<c:out value="${u.loginId}"/>): <strong><c:out value="${u.resetPassword}"/></strong></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
