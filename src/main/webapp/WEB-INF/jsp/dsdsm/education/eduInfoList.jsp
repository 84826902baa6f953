<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>교육 정보</title></head>
<body>
<h1>교육 정보</h1>
<p><a href="${pageContext.request.contextPath}/education/eduInfoUserList.do">참석자 명단</a></p>
<c:if test="${hasRole == 'Y'}"><p><a href="${pageContext.request.contextPath}/education/eduInfoReg.do?command=insert">교육 등록</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
