<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>지난 주간보고</title></head>
<body>
<h1>지난 주간보고</h1>
<form action="${pageContext.request.contextPath}/weeklyReport/downloadHwpFile.do">
	<label>조회 문장 <input type="text" name="sqlGbn" value="CodeServiceDAO.getJobCdList"></label>
	<label>업무코드 <input type="text" name="jobCd" value="J01"></label>
	<button type="submit">업무별 HWP</button>
	<button type="submit" formaction="${pageContext.request.contextPath}/weeklyReport/downloadWeekHwpFile.do">전체 HWP</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
