<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/docManagement"/><c:set var="prefix" value="doc"/><c:set var="gbn" value="300"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회의록 등록</title></head>
<body>
<h1>회의록 등록</h1>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/docManagement/docReg.json">
	<input type="hidden" name="reg_id" value="${sessionScope.userInfo.userId}">
<%@ include file="/WEB-INF/jsp/dsdsm/cmmn/docForm.jspf" %>
	<button type="submit">등록</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
