<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>교육 등록</title></head>
<body>
<h1>교육 등록</h1>
<form method="post" action="${pageContext.request.contextPath}/notice/noticeRegist.json">
	<input type="hidden" name="newYn" value="${empty sid ? 'Y' : 'N'}"><input type="hidden" name="sid" value="${sid}">
	<input type="hidden" name="usrId" value="${sessionScope.userInfo.userId}"><input type="hidden" name="openYn" value="Y">
	<p><label>교육명 <input type="text" name="ntSubj"></label></p>
	<p><label>내용 <textarea name="ntCont"></textarea></label></p>
	<button type="submit">저장</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
