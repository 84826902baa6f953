<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>사용법정의</title></head>
<body>
<h1>사용법정의</h1>
<form action="${pageContext.request.contextPath}/step/getStepList.do">
	<label>구분 <select name="stepGbn"><option value="SR" ${tabValue == 'sr' ? 'selected' : ''}>SR</option><option value="DIS" ${tabValue == 'dis' ? 'selected' : ''}>배포</option></select></label>
	<button type="submit">조회</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/step/stepEdit.json">
	<p><label>번호 <input type="number" name="no"></label> <label>사용 <input type="text" name="useGbn" value="Y"></label></p>
	<p><label>내용 <textarea name="codeCtn"></textarea></label></p>
	<button type="submit">수정</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
