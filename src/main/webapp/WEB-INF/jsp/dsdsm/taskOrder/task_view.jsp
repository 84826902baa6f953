<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Task Order</title></head>
<body>
<h1>Task Order</h1>
<p>사업: <c:out value="${bsnNames}"/></p>
<c:forEach var="t" items="${list}">
<h2><c:out value="${t.taskNm}"/></h2>
<p><c:out value="${t.businessnm}"/> · <c:out value="${t.taskGbnNm}"/> · <c:out value="${t.taskSdate}"/> ~ <c:out value="${t.taskEdate}"/> · ${t.progress}%</p>
<div><c:out value="${t.taskDesc}"/></div>
<h3>프로젝트 작업</h3><ul><c:forEach var="p" items="${project}"><li><c:out value="${p.projectnm}"/> / <c:out value="${p.taskNm}"/> (${p.progress}%)</li></c:forEach></ul>
<h3>산출물</h3><ul><c:forEach var="s" items="${sanchurmul}"><li><c:out value="${s.sanchulNm}"/> (${s.sanchulId})</li></c:forEach></ul>
<c:if test="${updateCheck == 'Y'}"><p><a href="${pageContext.request.contextPath}/taskOrder/taskEdit.do?taskSno=${t.taskSno}">수정</a></p></c:if>
<c:if test="${deleteCheck == 'Y'}"><form method="post" action="${pageContext.request.contextPath}/taskOrder/taskDelete.json"><input type="hidden" name="taskSno" value="${t.taskSno}"><button type="submit">삭제</button></form></c:if>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
