<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>주간보고 상세</title></head>
<body>
<h1>주간보고 상세</h1>
<p>보고 <c:out value="${weekRptId}"/> · 업무 <c:out value="${jobName}"/></p>
<form action="${pageContext.request.contextPath}/weeklyReport/downloadHwpFile.do">
	<label>조회 문장 <input type="text" name="sqlGbn" value="CodeServiceDAO.getJobCdList"></label>
	<label>업무코드 <input type="text" name="jobCd" value="J01"></label>
	<button type="submit">업무별 HWP</button>
	<button type="submit" formaction="${pageContext.request.contextPath}/weeklyReport/downloadWeekHwpFile.do">전체 HWP</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
