<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>로그인</title></head>
<body>
<c:forEach var="env" items="${ENV}">
	<c:if test="${env.envGroup == 'SITE'}"><h1><c:out value="${env.envValue}"/></h1></c:if>
</c:forEach>
<c:if test="${not empty MESSAGE}"><p class="message"><c:out value="${MESSAGE}"/></p></c:if>
<form method="post" action="${pageContext.request.contextPath}/login/checkAccount.do">
	<label>아이디 <input type="text" name="id" value="<c:out value='${ID}'/>"></label>
	<label>비밀번호 <input type="password" name="password"></label>
	<button type="submit">로그인</button>
</form>
<p>
	<a href="${pageContext.request.contextPath}/login/signin.do">회원가입</a>
	<a href="${pageContext.request.contextPath}/login/findId.do">아이디 찾기</a>
	<a href="${pageContext.request.contextPath}/login/resetPassword.do">비밀번호 재설정</a>
</p>
</body>
</html>
