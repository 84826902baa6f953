<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>요청 작성</title></head>
<body>
<h1>요청 작성</h1>
<p>프로세스 ${processId} · ${command} <c:out value="${srNo}"/></p>
<form id="request" method="post" action="${pageContext.request.contextPath}/sr/insertProcessDetail.do">
	<input type="hidden" name="processId" value="${processId}">
	<input type="hidden" name="sqlGbn" value="SrServiceDAO.insertSrRequest,SrServiceDAO.insertSrRequestData">
	<p><label>제목 <input type="text" name="title" required></label></p>
	<p><label>내용 <textarea name="cont"></textarea></label></p>
	<c:choose>
		<c:when test="${command == 'detail'}"><input type="hidden" name="srNo" value="<c:out value='${srNo}'/>"></c:when>
		<c:otherwise><button type="submit">저장</button></c:otherwise>
	</c:choose>
</form>
<c:if test="${command == 'detail'}">
<script>
	fetch('${pageContext.request.contextPath}/sr/selectServiceRequerDetail.do?sqlGbn=SrServiceDAO.selectSrRequestDtl&srNo=' + encodeURIComponent(document.forms.request.srNo.value)).then(function (r) { return r.json(); }).then(function (d) {
		var row = d.list[0], form = document.forms.request;
		['title', 'cont'].forEach(function (k) { form[k].value = row[k] == null ? '' : row[k]; form[k].readOnly = true; });
	});
</script>
</c:if>
<p><a href="${pageContext.request.contextPath}/sr/selectServiceRequest.do?processId=${processId}">요청 목록</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
