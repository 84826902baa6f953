<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공통코드 그룹</title></head>
<body>
<h1>공통코드 그룹</h1>
<form action="${pageContext.request.contextPath}/cmmcode/getCodeGenList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>검색어 <input type="text" name="searchKeyword"></label> <button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/cmmcode/codeGenReg.do">그룹 등록</a> <a href="${pageContext.request.contextPath}/cmmcode/codeList.do">코드 관리</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
