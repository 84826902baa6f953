<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>아이디 찾기</title></head>
<body>
<h1>아이디 찾기</h1>
<form method="post" action="${pageContext.request.contextPath}/login/findId.json">
	<p><label>이름 <input type="text" name="name"></label></p>
	<p><label>이메일 <input type="email" name="email"></label></p>
	<button type="submit">찾기</button>
</form>
<a href="${pageContext.request.contextPath}/login/login.do">로그인</a>
</body>
</html>
