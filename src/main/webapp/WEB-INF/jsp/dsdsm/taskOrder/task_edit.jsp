<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Task Order 수정</title></head>
<body>
<h1>Task Order 수정</h1>
<c:forEach var="t" items="${list}">
<h3>프로젝트 작업</h3><ul><c:forEach var="p" items="${project}"><li><c:out value="${p.projectnm}"/> / <c:out value="${p.taskNm}"/> (${p.progress}%)</li></c:forEach></ul>
<h3>산출물</h3><ul><c:forEach var="s" items="${sanchurmul}"><li><c:out value="${s.sanchulNm}"/> (${s.sanchulId})</li></c:forEach></ul>
<form method="post" action="${pageContext.request.contextPath}/taskOrder/taskUpdate.json">
	<input type="hidden" name="taskSno" value="${t.taskSno}"><input type="hidden" name="businessno" value="${t.businessno}"><input type="hidden" name="businessnm" value="<c:out value='${t.businessnm}'/>">
	<p><label>Task명 <input type="text" name="taskNm" value="<c:out value='${t.taskNm}'/>"></label>
		<label>과제구분 <select name="taskGbn"><c:forEach var="g" items="${taskGbn}"><option value="${g.code}" ${g.code == t.taskGbn ? 'selected' : ''}><c:out value="${g.codeNm}"/></option></c:forEach></select></label></p>
	<p><label>기간 <input type="date" name="taskSdate" value="${t.taskSdate}"> ~ <input type="date" name="taskEdate" value="${t.taskEdate}"></label>
		<label>진행률 <input type="number" name="progress" value="${t.progress}"></label></p>
	<p><label>내용 <textarea name="taskDesc"><c:out value="${t.taskDesc}"/></textarea></label></p>
	<p>프로젝트 작업 (<a href="${pageContext.request.contextPath}/taskOrder/projectListPop.do">찾기</a>): <input type="hidden" name="chkSpId" value="2">
		<input type="text" name="prjId1" placeholder="프로젝트ID"> <input type="text" name="taskId1" placeholder="작업ID">
		<input type="text" name="prjId2" placeholder="프로젝트ID"> <input type="text" name="taskId2" placeholder="작업ID"></p>
	<p>산출물 (<a href="${pageContext.request.contextPath}/taskOrder/scmListPop.do">찾기</a>): <input type="hidden" name="chkSpIdTwo" value="2">
		<input type="text" name="sanchulId1"> <input type="text" name="shmprentId1"> <input type="text" name="sanchulId2"> <input type="text" name="shmprentId2"></p>
	<button type="submit">수정</button>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
