<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>제품</title></head>
<body>
<h1>제품</h1>
<form action="${pageContext.request.contextPath}/product/productReg.do"><label>제품ID <input type="text" name="productId"></label> <button type="submit">버전 등록</button></form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
