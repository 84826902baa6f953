<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공통코드 등록</title></head>
<body>
<h1>공통코드 등록</h1>
<form method="post" action="${pageContext.request.contextPath}/cmmcode/codeEdit.json">
	<input type="hidden" name="gbn" value="S">
	<p><label>그룹 <select name="codeid">
		<c:forEach var="g" items="${codeGenList}"><option value="${g.codeid}" ${g.codeid == codeid ? 'selected' : ''}><c:out value="${g.codeidnm}"/></option></c:forEach>
	</select></label></p>
	<p><label>코드 <input type="text" name="code" required></label>
		<button type="submit" formaction="${pageContext.request.contextPath}/cmmcode/checkCode.json">중복확인</button></p>
	<p><label>코드명 <input type="text" name="codenm"></label></p>
	<p><label>약어 <input type="text" name="codeshtnm"></label></p>
	<p><label>설명 <input type="text" name="codedc"></label></p>
	<p><label>순서 <input type="number" name="sortord"></label></p>
	<button type="submit">등록</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
