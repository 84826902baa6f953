<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Task Order</title></head>
<body>
<h1>Task Order</h1>
<form action="${pageContext.request.contextPath}/taskOrder/getBnsTaskist.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>사업명 <input type="text" name="businessnm"></label> <label>Task명 <input type="text" name="taskNm"></label> <button type="submit">조회</button>
</form>
<c:if test="${insertCheck == 'Y'}"><p><a href="${pageContext.request.contextPath}/taskOrder/taskReg.do">Task Order 등록</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
