<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>산출물 선택</title></head>
<body>
<h1>산출물 선택</h1>
<form action="${pageContext.request.contextPath}/taskOrder/getScmListPop.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10"><input type="hidden" name="popYn" value="Y">
	<label>제목 <input type="text" name="title"></label> <button type="submit">조회</button>
</form>
<c:if test="${regYn == 'Y'}"><p><a href="${pageContext.request.contextPath}/docManagement/docRegist.do?gbn=official">산출물 등록</a></p></c:if>
<c:if test="${manageYn == 'Y'}"><p><a href="${pageContext.request.contextPath}/docManagement/docList.do">문서 관리</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
