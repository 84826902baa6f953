<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공통코드</title></head>
<body>
<h1>공통코드</h1>
<form action="${pageContext.request.contextPath}/cmmcode/getCodeList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>그룹ID <input type="text" name="codeid"></label>
	<label>검색어 <input type="text" name="searchKeyword"></label> <button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/cmmcode/codeReg.do">코드 등록</a> <a href="${pageContext.request.contextPath}/cmmcode/codeGenList.do">그룹 관리</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
