<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>사업</title></head>
<body>
<h1>사업</h1>
<form action="${pageContext.request.contextPath}/taskOrder/getBusinessist.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>사업명 <input type="text" name="businessnm"></label> <button type="submit">조회</button>
</form>
<c:if test="${insertCheck == 'Y'}"><p><a href="${pageContext.request.contextPath}/taskOrder/businessReg.do">사업 등록</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/taskOrder/taskList.do">Task Order</a> <a href="${pageContext.request.contextPath}/taam/taamList.do">근태</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
