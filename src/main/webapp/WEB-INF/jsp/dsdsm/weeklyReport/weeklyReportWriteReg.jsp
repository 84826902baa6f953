<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>주간보고 작성</title></head>
<body>
<h1>주간보고 작성</h1>
<form method="post" action="${pageContext.request.contextPath}/cmm/insertData.do">
	<input type="hidden" name="sqlGbn" value="WeeklyReport.insertWeekRpt">
	<p><label>업무 <select name="jobCd" class="jobCd" required></select></label></p>
	<p><label>금주 실적 <textarea name="thisWeek"></textarea></label></p>
	<p><label>차주 계획 <textarea name="nextWeek"></textarea></label></p>
	<button type="submit">저장</button>
</form>
<%@ include file="jobOptions.jspf" %>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
