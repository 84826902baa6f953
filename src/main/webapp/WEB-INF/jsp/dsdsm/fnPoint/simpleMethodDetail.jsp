<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>기능점수 상세</title></head>
<body>
<h1>기능점수 상세</h1>
<p>요구사항 <c:out value="${reqId}"/></p>
<form action="${pageContext.request.contextPath}/fnPoint/simpleMethodReg.do"><input type="hidden" name="reqId" value="<c:out value='${reqId}'/>"><label>기능점수 ID <input type="text" name="fpId"></label> <button type="submit">등록</button></form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
