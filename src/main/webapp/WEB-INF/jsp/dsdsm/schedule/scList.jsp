<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>일정</title></head>
<body>
<h1>일정</h1>
<form action="${pageContext.request.contextPath}/schedule/getScList.do">
	<jsp:useBean id="now" class="java.util.Date"/><label>월 <input type="month" name="nowYM" value="<fmt:formatDate value="${now}" pattern="yyyy-MM"/>" required></label>
	<label>부서 <select name="deptId"><option value="">전체</option><c:forEach var="d" items="${DEPT_CODE}"><option value="${d.id}"><c:out value="${d.text}"/></option></c:forEach></select></label>
	<button type="submit">조회</button>
	<button type="submit" formaction="${pageContext.request.contextPath}/schedule/scheduleExcelDown.json">엑셀</button>
</form>
<p>구분: <c:forEach var="g" items="${scgbn}"><c:out value="${g.codeNm}"/> </c:forEach></p>
<p><a href="${pageContext.request.contextPath}/schedule/calendarRegist.do">일정 등록</a> <a href="${pageContext.request.contextPath}/dhtmlxGantt/gantt_data.json">간트 데이터</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
