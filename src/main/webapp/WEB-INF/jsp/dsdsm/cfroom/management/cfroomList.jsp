<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회의실</title></head>
<body>
<h1>회의실</h1>
<form action="${pageContext.request.contextPath}/cfroom/management/getCfroomList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>회의실명 <input type="text" name="cfnm"></label> <button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/cfroom/management/cfroomReg.do">회의실 등록</a> <a href="${pageContext.request.contextPath}/cfroom/reserve/reserveList.do">예약</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
