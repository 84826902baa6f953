<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공통코드 상세</title></head>
<body>
<h1>공통코드 상세</h1>
<c:forEach var="c" items="${list}">
<form method="post" action="${pageContext.request.contextPath}/cmmcode/codeEdit.json">
	<input type="hidden" name="codeid" value="${c.codeid}"><input type="hidden" name="code" value="${c.code}">
	<p><c:out value="${c.codeidnm}"/> / <c:out value="${c.code}"/></p>
	<p><label>코드명 <input type="text" name="codenm" value="<c:out value='${c.codenm}'/>"></label></p>
	<p><label>약어 <input type="text" name="codeshtnm" value="<c:out value='${c.codeshtnm}'/>"></label></p>
	<p><label>설명 <input type="text" name="codedc" value="<c:out value='${c.codedc}'/>"></label></p>
	<p><label>순서 <input type="number" name="sortord" value="${c.sortord}"></label></p>
	<button type="submit" name="gbn" value="U">수정</button>
	<button type="submit" name="gbn" value="D">삭제</button>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
