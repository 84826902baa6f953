<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>기능점수 등록</title></head>
<body>
<h1>기능점수 등록</h1>
<p>요구사항 <c:out value="${reqId}"/> · 기능점수 <c:out value="${fpId}"/></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
