<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>프로젝트 수정</title></head>
<body>
<h1>프로젝트 수정</h1>
<c:forEach var="p" items="${list}">
<form method="post" action="${pageContext.request.contextPath}/project/editProject.json">
	<input type="hidden" name="gbn" value="U"><input type="hidden" name="projectido" value="${p.projectid}">
	<p><label>프로젝트ID <input type="text" name="projectid" value="<c:out value='${p.projectid}'/>"></label></p>
	<p><label>프로젝트명 <input type="text" name="projectnm" value="<c:out value='${p.projectnm}'/>"></label></p>
	<p><label>기간 <input type="date" name="startdate" value="${p.startdate}"> ~ <input type="date" name="enddate" value="${p.enddate}"></label></p>
	<p><label>설명 <textarea name="projectDesc"><c:out value="${p.projectDesc}"/></textarea></label></p>
	<button type="submit">수정</button> <button type="submit" name="gbn" value="D">삭제</button>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
