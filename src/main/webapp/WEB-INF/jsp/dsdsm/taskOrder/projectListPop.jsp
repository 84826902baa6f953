<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>프로젝트 작업 선택</title></head>
<body>
<h1>프로젝트 작업 선택</h1>
<form action="${pageContext.request.contextPath}/taskOrder/getPtListPop.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10"><input type="hidden" name="popYn" value="Y">
	<label>프로젝트명 <input type="text" name="projectnm"></label> <button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
