<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>권한 관리</title></head>
<body>
<h1>권한 관리</h1>
<p>사용자의 권한은 <a href="${pageContext.request.contextPath}/usermg/listUsers.do">사용자 관리</a>에서 정합니다.</p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
