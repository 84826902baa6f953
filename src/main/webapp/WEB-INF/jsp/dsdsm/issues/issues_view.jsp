<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>이슈</title></head>
<body>
<h1>이슈</h1>
<c:forEach var="i" items="${list}">
<h2><c:out value="${i.issuesTitle}"/></h2>
<p><c:out value="${i.businessIdName}"/> · <c:out value="${i.requirementsName}"/> · <c:out value="${i.projectName}"/> · <c:out value="${i.takeName}"/></p>
<p><c:out value="${i.issuesSeveralNm}"/> · <c:out value="${i.issuesImportanceNm}"/> · <c:out value="${i.issuesStatusNm}"/> · <c:out value="${i.issuesOccurrenceTime}"/></p>
<div><c:out value="${i.issuesDescription}"/></div>
<div><c:out value="${i.issuesWorkaround}"/></div>
<%-- edit and delete: regYn, or the issue's writer --%>
<c:if test="${regYn == 'Y' || i.regId == sessionScope.userInfo.userId}">
<p><a href="${pageContext.request.contextPath}/issues/issuesEdit.do?issuesSno=${i.issuesSno}">수정</a></p>
<form method="post" action="${pageContext.request.contextPath}/issues/issuesDelete.json"><input type="hidden" name="issuesSno" value="${i.issuesSno}"><button type="submit">삭제</button></form>
</c:if>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
