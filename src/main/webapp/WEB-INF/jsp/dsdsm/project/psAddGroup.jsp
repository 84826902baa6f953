<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>그룹 추가</title></head>
<body>
<h1>그룹 추가</h1>
<form method="post" action="${pageContext.request.contextPath}/project/addChargerGroup.json">
	<input type="hidden" name="type" value="G"><input type="hidden" name="projectid" value="${projectid}">
	<label>그룹명 <input type="text" name="text"></label> <button type="submit">추가</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
