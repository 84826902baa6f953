<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>요청 작성</title></head>
<body>
<h1>요청 작성</h1>
<p>프로세스 ${processId} · ${command} <c:out value="${srNo}"/></p>
<form method="post" action="${pageContext.request.contextPath}/sr/insertProcessDetail.do">
	<input type="hidden" name="processId" value="${processId}">
	<p><label>저장 문장 <input type="text" name="sqlGbn"></label></p>
	<p><label>제목 <input type="text" name="title"></label></p>
	<button type="submit">저장</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
