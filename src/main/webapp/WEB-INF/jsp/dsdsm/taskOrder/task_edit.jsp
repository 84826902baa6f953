<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Task Order 수정</title></head>
<body>
<h1>Task Order 수정</h1>
<c:forEach var="t" items="${list}">
<form method="post" action="${pageContext.request.contextPath}/taskOrder/taskUpdate.json">
	<input type="hidden" name="taskSno" value="${t.taskSno}"><input type="hidden" name="businessno" value="${t.businessno}"><input type="hidden" name="businessnm" value="<c:out value='${t.businessnm}'/>">
	<p><label>Task명 <input type="text" name="taskNm" value="<c:out value='${t.taskNm}'/>"></label>
		<label>과제구분 <select name="taskGbn"><c:forEach var="g" items="${taskGbn}"><option value="${g.code}" ${g.code == t.taskGbn ? 'selected' : ''}><c:out value="${g.codeNm}"/></option></c:forEach></select></label></p>
	<p><label>기간 <input type="date" name="taskSdate" value="${t.taskSdate}"> ~ <input type="date" name="taskEdate" value="${t.taskEdate}"></label>
		<label>진행률 <input type="number" name="progress" value="${t.progress}"></label></p>
	<p><label>내용 <textarea name="taskDesc"><c:out value="${t.taskDesc}"/></textarea></label></p>
	<%-- the links are saved anew: the current ones, and two empty places each for more --%>
	<p>프로젝트 작업 (<a href="${pageContext.request.contextPath}/taskOrder/projectListPop.do">찾기</a>): <input type="hidden" name="chkSpId" value="${fn:length(project) + 2}">
		<c:forEach var="p" items="${project}" varStatus="n"><br><input type="text" name="prjId${n.count}" value="<c:out value='${p.prjId}'/>"> <input type="text" name="taskId${n.count}" value="${p.taskId}">
			<c:out value="${p.projectnm}"/> / <c:out value="${p.taskNm}"/> (${p.progress}%)</c:forEach>
		<c:forEach var="n" begin="${fn:length(project) + 1}" end="${fn:length(project) + 2}"><br><input type="text" name="prjId${n}" placeholder="프로젝트ID"> <input type="text" name="taskId${n}" placeholder="작업ID"></c:forEach></p>
	<p>산출물 (<a href="${pageContext.request.contextPath}/taskOrder/scmListPop.do">찾기</a>): <input type="hidden" name="chkSpIdTwo" value="${fn:length(sanchurmul) + 2}">
		<c:forEach var="m" items="${sanchurmul}" varStatus="n"><br><input type="text" name="sanchulId${n.count}" value="<c:out value='${m.sanchulId}'/>"> <input type="text" name="shmprentId${n.count}" value="<c:out value='${m.shmprentId}'/>">
			<c:out value="${m.sanchulNm}"/></c:forEach>
		<c:forEach var="n" begin="${fn:length(sanchurmul) + 1}" end="${fn:length(sanchurmul) + 2}"><br><input type="text" name="sanchulId${n}" placeholder="산출물ID"> <input type="text" name="shmprentId${n}" placeholder="구분"></c:forEach></p>
	<button type="submit">수정</button>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
