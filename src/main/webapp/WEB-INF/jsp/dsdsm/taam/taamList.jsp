<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>근태 현황</title></head>
<body>
<h1>근태 현황</h1>
<form action="${pageContext.request.contextPath}/taam/getTaamList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="20">
	<label>성명 <input type="text" name="usrName"></label> <label>부서 <input type="text" name="usrDept"></label>
	<label>기간 <input type="date" name="sdate"> ~ <input type="date" name="edate"></label>
	<button type="submit">조회</button> <button type="submit" formaction="${pageContext.request.contextPath}/taam/downExcel.json">엑셀</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
