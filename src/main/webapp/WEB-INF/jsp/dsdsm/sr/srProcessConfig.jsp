<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>처리 설정</title></head>
<body>
<h1>처리 설정</h1>
<p><a href="${pageContext.request.contextPath}/sr/addSrPage.do?processId=1">요청 양식</a> <a href="${pageContext.request.contextPath}/sr/selectServiceRequest.do?processId=1">요청 목록</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
