<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/docManagement"/><c:set var="prefix" value="doc"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회의록</title></head>
<body>
<h1>회의록</h1>
<form action="${pageContext.request.contextPath}/docManagement/getList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>구분 <select name="docGbn"><option value="">전체</option><c:forEach var="g" items="${docGbn}"><option value="${g.code}"><c:out value="${g.codeNm}"/></option></c:forEach></select></label>
	<label>제목 <input type="text" name="title"></label>
	<label>담당자 <select name="charger"><option value="">전체</option><c:forEach var="c" items="${charger}"><option value="${c.value}"><c:out value="${c.text}"/></option></c:forEach></select></label>
	<button type="submit">조회</button>
</form>
<c:if test="${regYn == 'Y'}"><p><a href="${pageContext.request.contextPath}/docManagement/docRegist.do?gbn=official">문서 등록</a> <a href="${pageContext.request.contextPath}/docManagement/docRegist.do?gbn=conference">회의록 등록</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
