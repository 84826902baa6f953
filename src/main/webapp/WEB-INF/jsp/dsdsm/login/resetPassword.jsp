<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>비밀번호 재설정</title></head>
<body>
<h1>비밀번호 재설정</h1>
<p>임시 비밀번호를 이메일로 보내드립니다.</p>
<form method="post" action="${pageContext.request.contextPath}/login/resetPassword.json">
	<p><label>아이디 <input type="text" name="loginId"></label></p>
	<p><label>이름 <input type="text" name="name"></label></p>
	<p><label>이메일 <input type="email" name="email"></label></p>
	<button type="submit">재설정</button>
</form>
<a href="${pageContext.request.contextPath}/login/login.do">로그인</a>
</body>
</html>
