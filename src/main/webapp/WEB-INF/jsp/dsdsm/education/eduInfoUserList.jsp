<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>참석자 명단</title></head>
<body>
<h1>참석자 명단</h1>
<form method="post" action="${pageContext.request.contextPath}/cmm/excelDownload.do">
	<input type="hidden" name="sqlGbn" value="CommonData.getUserList"><input type="hidden" name="sheetName" value="UserList">
	<input type="hidden" name="startCellY" value="4">
	<p><label>교육명 <input type="text" name="eduTitle"></label> <label>교육시간 <input type="text" name="eduTime"></label>
		<label>교육장소 <input type="text" name="eduPlace"></label></p>
	<button type="submit">명단 만들기</button>
</form>
<p><a href="${pageContext.request.contextPath}/education/downloadExcelFile.do">명단 내려받기</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
