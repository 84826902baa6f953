<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회의실 예약</title></head>
<body>
<h1>회의실 예약</h1>
<form action="${pageContext.request.contextPath}/cfroom/reserve/getReserveList.do">
	<label>월 <input type="month" name="nowYM"></label> <label>회의실 번호 <input type="text" name="cfno"></label>
	<button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/cfroom/reserve/regReserve.do">예약하기</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
