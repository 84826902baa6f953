<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>메인</title></head>
<body>
<p><c:out value="${sessionScope.userInfo.name}"/>님 <a href="${pageContext.request.contextPath}/login/logout.do">로그아웃</a></p>
<h2>위젯</h2>
<ul id="widgets">
<c:forEach var="sdgbn" items="${WIDGET_PERMISSION}"><li><c:out value="${sdgbn}"/></li></c:forEach>
</ul>
</body>
</html>
