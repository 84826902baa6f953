<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>부서 관리</title></head>
<body>
<h1>부서 관리</h1>
<p>부서 목록은 <a href="${pageContext.request.contextPath}/usermg/orgChart.do">조직도</a>에서 봅니다.</p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
