<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>오류</title></head>
<body>
<h1>처리 중 오류가 발생했습니다.</h1>
<p><c:out value="${exception.message}"/></p>
<a href="${pageContext.request.contextPath}/main/main.do">메인으로</a>
</body>
</html>
