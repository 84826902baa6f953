<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>서비스요청 등록</title></head>
<body>
<h1>서비스요청 등록</h1>
<c:if test="${not empty relText}"><p>관련 문서: <c:out value="${relText}"/></p></c:if>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/sr/srEdit.json">
	<input type="hidden" name="userid" value="${sessionScope.userInfo.userId}"><input type="hidden" name="deptId" value="${sessionScope.userInfo.deptId}">
	<input type="hidden" name="docno" value="<c:out value='${docNo}'/>"><input type="hidden" name="docGbn" value="<c:out value='${docGbn}'/>">
	<p><label>제목 <input type="text" name="title"></label></p>
	<p><label>업무 <select name="jobCd"><c:forEach var="w" items="${work}"><option value="${w.code}"><c:out value="${w.codeNm}"/></option></c:forEach></select></label>
		<label>수신경로 <select name="rctype"><c:forEach var="r" items="${rctype}"><option value="${r.code}"><c:out value="${r.codeNm}"/></option></c:forEach></select></label>
		<label>문서 요청 <input type="checkbox" name="openynd" value="Y"></label>
		<label>문서구분 <select name="type"><c:forEach var="t" items="${type}"><option value="${t.code}"><c:out value="${t.codeNm}"/></option></c:forEach></select></label></p>
	<p><label>내용 <textarea name="cont"></textarea></label></p>
	<p><input type="file" name="file"></p>
	<button type="submit">요청</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
