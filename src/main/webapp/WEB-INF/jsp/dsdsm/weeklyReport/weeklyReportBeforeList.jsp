<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>지난 주간보고</title></head>
<body>
<h1>지난 주간보고</h1>
<c:set var="before" value="Y"/>
<%@ include file="reportList.jspf" %>
<%@ include file="hwpForms.jspf" %>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
