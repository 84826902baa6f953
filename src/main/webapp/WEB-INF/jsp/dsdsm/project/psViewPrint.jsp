<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>프로젝트 인쇄</title></head>
<body>
<h1>프로젝트 인쇄</h1>
<p><c:out value="${start}"/> ~ <c:out value="${end}"/></p>
<div style="margin-left:${left1}px; width:${width1}px">${printarea1}</div>
<div style="margin-left:${left2}px; width:${width2}px">${printarea2}</div>
<div style="margin-left:${left3}px">${printarea3}</div>
<p><button type="button" onclick="window.print()">인쇄</button></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
