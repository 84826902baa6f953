<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>비밀번호 변경</title></head>
<body>
<h1>비밀번호 변경</h1>
<form method="post" action="${pageContext.request.contextPath}/usermg/modifyMyPassword.json">
	<p><label>현재 비밀번호 <input type="password" name="current"></label></p>
	<p><label>새 비밀번호 <input type="password" name="modified"></label></p>
	<button type="submit">변경</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
