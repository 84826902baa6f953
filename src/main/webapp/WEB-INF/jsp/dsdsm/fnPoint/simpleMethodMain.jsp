<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>기능점수 간이법</title></head>
<body>
<h1>기능점수 간이법</h1>
<form action="${pageContext.request.contextPath}/fnPoint/simpleMethodDetail.do"><label>요구사항 ID <input type="text" name="reqId"></label> <button type="submit">상세</button></form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
