<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>제품 버전 등록</title></head>
<body>
<h1>제품 버전 등록</h1>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/product/productRegist.json">
	<input type="hidden" name="productId" value="<c:out value='${productId}'/>">
	<p><label>버전 <input type="text" name="version"></label></p>
	<p><label>내용 <textarea name="hisCont"></textarea></label></p>
	<p><input type="file" name="file"></p>
	<button type="submit">등록</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
