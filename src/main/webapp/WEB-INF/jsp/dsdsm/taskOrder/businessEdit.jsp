<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>사업</title></head>
<body>
<h1>사업</h1>
<c:forEach var="b" items="${list}">
<h2><c:out value="${b.businessnm}"/> (<c:out value="${b.businessid}"/>)</h2>
<p><c:out value="${b.bnsGbnNm}"/> · <c:out value="${b.bnsSdate}"/> ~ <c:out value="${b.bnsEdate}"/></p>
<div><c:out value="${b.businessbeego}"/></div>
<c:if test="${updateCheck == 'Y'}"><p><a href="${pageContext.request.contextPath}/taskOrder/businessEdit.do?businessno=${b.businessno}">수정</a></p></c:if>
<c:if test="${deleteCheck == 'Y'}"><form method="post" action="${pageContext.request.contextPath}/taskOrder/delBusiness.json"><input type="hidden" name="businessno" value="${b.businessno}"><button type="submit">삭제</button></form></c:if>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
