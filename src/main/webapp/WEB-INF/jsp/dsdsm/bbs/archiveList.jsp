<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>자료실</title></head>
<body>
<h1>자료실</h1>
<form action="${pageContext.request.contextPath}/archive/getArchiveList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>제목 <input type="text" name="inqTitle"></label> <label>작성자 <input type="text" name="inqUserNm"></label>
	<button type="submit">조회</button>
</form>
<c:if test="${hasRole == 'Y'}"><p><a href="${pageContext.request.contextPath}/archive/archiveWrite.do">글쓰기</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
