<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>요청 목록</title></head>
<body>
<h1>요청 목록</h1>
<form action="${pageContext.request.contextPath}/sr/selectServiceRequerData.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>조회 문장 <input type="text" name="sqlGbn"></label> <button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
