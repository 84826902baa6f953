<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>산출물</title></head>
<body>
<h1>산출물</h1>
<c:if test="${not empty grdList}"><table>
<c:forEach var="row" items="${grdList}"><tr><c:forEach var="col" items="${row}"><td><c:out value="${col.value}"/></td></c:forEach></tr></c:forEach>
</table></c:if>
<form action="${pageContext.request.contextPath}/docManagement/getList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/docManagement/docRegist.do">등록</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
