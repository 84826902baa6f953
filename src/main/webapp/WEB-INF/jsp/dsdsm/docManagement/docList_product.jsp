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
<form action="${pageContext.request.contextPath}/test/test3.do">
	<label>기간 <input type="date" name="sdate" value="${sdate}"> ~ <input type="date" name="edate" value="${edate}"></label>
	<label>구분 <input type="text" name="gubun" value="<c:out value='${gubun}'/>"></label> <label>양식 <input type="text" name="form" value="<c:out value='${form}'/>"></label>
	<button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
