<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>진행 현황</title></head>
<body>
<h1>진행 현황</h1>
<table>
<c:forEach var="t" items="${project}"><tr><td><c:out value="${t.name}"/></td><td>${t.startdate}</td><td>${t.enddate}</td><td>${t.progress}%</td></tr></c:forEach>
</table>
<form action="${pageContext.request.contextPath}/project/psProgressPop.do"><input type="hidden" name="projectid" value="${projectid}">
	<label>담당자 <select name="searchVal"><option value="">전체</option><c:forEach var="c" items="${chargerList}"><option ${c.text == charger ? 'selected' : ''}><c:out value="${c.text}"/></option></c:forEach></select></label>
	<button type="submit">보기</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
