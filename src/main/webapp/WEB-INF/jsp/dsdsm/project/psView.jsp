<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>프로젝트</title></head>
<body>
<h1>프로젝트</h1>
<c:forEach var="p" items="${list}" end="0"><h2><c:out value="${p.projectnm}"/></h2><p><c:out value="${p.startdate}"/> ~ <c:out value="${p.enddate}"/></p></c:forEach>
<p>담당자: <c:forEach var="c" items="${chargerList}"><c:out value="${c.text}"/> </c:forEach></p>
<p><a href="${pageContext.request.contextPath}/project/loadProject.json?taskId=${projectid}">작업 데이터</a></p>

<c:if test="${authority == 'Y' || regId == sessionScope.userInfo.userId}">
<form method="post" action="${pageContext.request.contextPath}/project/saveProject.json">
	<input type="hidden" name="projectid" value="${projectid}"><input type="hidden" name="deletelength" value="0">
	<p><label>간트 편집 데이터(JSON) <textarea name="prj" rows="6" cols="80"></textarea></label></p>
	<button type="submit">저장</button>
</form>
<p><a href="${pageContext.request.contextPath}/project/psEdit.do?projectid=${projectid}">수정</a> <a href="${pageContext.request.contextPath}/project/psCharger.do?projectid=${projectid}">담당자</a></p>
</c:if>
<p><a href="${pageContext.request.contextPath}/project/psProgressPop.do?projectid=${projectid}">진행 현황</a></p>
<form method="post" action="${pageContext.request.contextPath}/project/downGantt.json">
	<input type="hidden" name="projectidExcel" value="${projectid}">
	<input type="text" name="codeExcel" placeholder="코드,..."> <input type="text" name="nameExcel" placeholder="작업명,...">
	<input type="text" name="startExcel"> <input type="text" name="endExcel"> <input type="text" name="durationExcel">
	<input type="text" name="progressExcel"> <input type="text" name="dependsExcel">
	<button type="submit">엑셀</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
