<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>사업 선택</title></head>
<body>
<h1>사업 선택</h1>
<form action="${pageContext.request.contextPath}/taskOrder/getBRListPop.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10"><input type="hidden" name="popYn" value="Y">
	<label>사업명 <input type="text" name="businessnm"></label> <button type="submit">조회</button>
</form>
<c:if test="${regYn == 'Y'}"><p><a href="${pageContext.request.contextPath}/taskOrder/businessReg.do">사업 등록</a></p></c:if>
<c:if test="${manageYn == 'Y'}"><p><a href="${pageContext.request.contextPath}/taskOrder/businessList.do">사업 관리</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
