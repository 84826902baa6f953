<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회원가입</title></head>
<body>
<h1>회원가입</h1>
<form method="post" action="${pageContext.request.contextPath}/login/signin.json">
	<p><label>아이디 <input type="text" name="loginId" required></label>
		<button type="submit" formaction="${pageContext.request.contextPath}/login/checkLoginId.json" formnovalidate>중복확인</button></p>
	<p><label>비밀번호 <input type="password" name="password"></label></p>
<%@ include file="../cmmn/userFields.jspf" %>
	<button type="submit">가입</button>
</form>
</body>
</html>
