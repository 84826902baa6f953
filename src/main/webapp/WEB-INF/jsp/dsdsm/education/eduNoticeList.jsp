<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>교육 공지</title></head>
<body>
<h1>교육 공지</h1>
<form action="${pageContext.request.contextPath}/education/getEduNoticeList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>제목 <input type="text" name="inqTitle"></label> <button type="submit">조회</button>
</form>
<c:if test="${hasRole == 'Y'}"><p><a href="${pageContext.request.contextPath}/education/eduNoticeReg.do?command=insert">글쓰기</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/education/eduInfoList.do">교육 정보</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
