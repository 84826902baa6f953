<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/lmrc"/><c:set var="prefix" value="lmrc"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>LMRC 문서 선택</title></head>
<body>
<h1>LMRC 문서 선택</h1>
<form action="${pageContext.request.contextPath}/lmrc/getPopupList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10"><input type="hidden" name="popYn" value="Y">
	<label>제목 <input type="text" name="title"></label> <button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
