<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>SR 선택</title></head>
<body>
<h1>SR 선택</h1>
<form action="${pageContext.request.contextPath}/sr/getList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>단계 <select name="sta"><option value="">전체</option><c:forEach var="s" items="${srStat}"><option value="${s.code}"><c:out value="${s.codeNm}"/></option></c:forEach></select></label>
	<label>제목 <input type="text" name="title"></label>
	<%@ include file="../cmmn/jobFilter.jspf" %>
	<button type="submit">조회</button>
</form>
<p>업무 구분: <c:forEach var="g" items="${srgbn}"><c:out value="${g.codeNm}"/>(${g.code}) </c:forEach></p>
<form action="${pageContext.request.contextPath}/dis/SRdetail.do">
	<label>SR 번호 <input type="text" name="sid" required></label> <button type="submit">SR 상세</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
