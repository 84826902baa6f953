<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>엑셀 가져오기</title></head>
<body>
<h1>엑셀 가져오기</h1>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/cmm/fileUpload.do">
	<input type="hidden" name="actionCommand" value="insert"><input type="file" name="file"> <button type="submit">올리기</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
