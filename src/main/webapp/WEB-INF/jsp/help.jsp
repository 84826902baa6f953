<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>도움말</title></head>
<body>
<h1>도움말</h1>
<p>로그인 후 메인 화면의 메뉴에서 업무를 선택합니다. 계정이 없으면 회원가입 후 관리자의 승인을 받습니다.</p>
<a href="${pageContext.request.contextPath}/login/login.do">로그인</a>
</body>
</html>
