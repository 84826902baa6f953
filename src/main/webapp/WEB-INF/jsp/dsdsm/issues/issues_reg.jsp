<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>이슈 등록</title></head>
<body>
<h1>이슈 등록</h1>
<form method="post" action="${pageContext.request.contextPath}/issues/issuesReg.json">
	<input type="hidden" name="regId" value="${sessionScope.userInfo.userId}">
	<c:forEach var="cd" items="${isus01}" varStatus="s"><c:if test="${s.first}"><label>중요도 <select name="issuesSeveral"></c:if><option value="${cd.code}" ${cd.code == i.issuesSeveral ? 'selected' : ''}><c:out value="${cd.codeNm}"/></option><c:if test="${s.last}"></select></label></c:if></c:forEach>
	<c:forEach var="cd" items="${isus02}" varStatus="s"><c:if test="${s.first}"><label>긴급성 <select name="issuesImportance"></c:if><option value="${cd.code}" ${cd.code == i.issuesImportance ? 'selected' : ''}><c:out value="${cd.codeNm}"/></option><c:if test="${s.last}"></select></label></c:if></c:forEach>
	<c:forEach var="cd" items="${sts010}" varStatus="s"><c:if test="${s.first}"><label>상태 <select name="issuesStatus"></c:if><option value="${cd.code}" ${cd.code == i.issuesStatus ? 'selected' : ''}><c:out value="${cd.codeNm}"/></option><c:if test="${s.last}"></select></label></c:if></c:forEach>
	<p><label>사업번호 <input type="text" name="businessno" value="${i.businessno}"></label> <label>Task Order <input type="text" name="taskSno" value="${i.taskSno}"></label>
		<label>프로젝트 <input type="text" name="projectid" value="${i.projectid}"></label> <label>작업 <input type="text" name="taskId" value="${i.taskId}"></label></p>
	<p><label>제목 <input type="text" name="issuesTitle" value="<c:out value='${i.issuesTitle}'/>"></label></p>
	<p><label>발생일 <input type="date" name="issuesOccurrenceTime" value="${i.issuesOccurrenceTime}"></label>
		<label>종료예정일 <input type="date" name="issuesEstimatedTime" value="${i.issuesEstimatedTime}"></label>
		<label>종료일 <input type="date" name="issuesClosingTime" value="${i.issuesClosingTime}"></label></p>
	<p><label>내용 <textarea name="issuesDescription"><c:out value="${i.issuesDescription}"/></textarea></label></p>
	<p><label>해결방안 <textarea name="issuesWorkaround"><c:out value="${i.issuesWorkaround}"/></textarea></label></p>
	<c:if test="${authority == 'Y' || authority2 == 'Y'}"><button type="submit">등록</button></c:if>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
