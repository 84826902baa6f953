<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>요청 양식</title></head>
<body>
<h1>요청 양식</h1>
<p>프로세스 ${processId} <c:out value="${processName}"/></p>
<p><a href="${pageContext.request.contextPath}/sr/userAddForm.do?processId=${processId}">요청 작성</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
