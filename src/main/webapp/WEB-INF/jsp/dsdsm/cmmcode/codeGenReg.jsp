<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공통코드 그룹 등록</title></head>
<body>
<h1>공통코드 그룹 등록</h1>
<form method="post" action="${pageContext.request.contextPath}/cmmcode/codeGenEdit.json">
	<input type="hidden" name="gbn" value="S">
	<p><label>그룹ID <input type="text" name="codeid" required></label>
		<button type="submit" formaction="${pageContext.request.contextPath}/cmmcode/checkCodeId.json">중복확인</button></p>
	<p><label>그룹명 <input type="text" name="codeidnm"></label></p>
	<p><label>설명 <input type="text" name="codeiddc"></label></p>
	<p><label>사용 <select name="useyn"><option>Y</option><option>N</option></select></label></p>
	<button type="submit">등록</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
