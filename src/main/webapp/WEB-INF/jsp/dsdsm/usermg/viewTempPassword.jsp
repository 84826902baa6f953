<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>임시 비밀번호</title></head>
<body>
<h1>임시 비밀번호</h1>
<p><c:out value="${userInfo.name}"/> (<c:out value="${userInfo.loginId}"/>): <strong><c:out value="${userInfo.resetPassword}"/></strong></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
