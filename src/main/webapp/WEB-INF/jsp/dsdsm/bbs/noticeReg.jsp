<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공지사항 작성</title></head>
<body>
<h1>공지사항 작성</h1>
<c:set var="post" value="${result[0]}"/>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/notice/noticeRegist.json">
	<input type="hidden" name="newYn" value="${empty sid ? 'Y' : 'N'}"><input type="hidden" name="sid" value="${sid}">
	<input type="hidden" name="usrId" value="${sessionScope.userInfo.userId}">
	<p><label>제목 <input type="text" name="ntSubj" value="<c:out value='${post.ntSubj}'/>"></label></p>
	<p><label>내용 <textarea name="ntCont"><c:out value="${post.ntCont}"/></textarea></label></p>
	<p><label>팝업 <select name="popYn"><option>N</option><option ${post.popYn == 'Y' ? 'selected' : ''}>Y</option></select></label>
		<label>공개 <select name="openYn"><option>N</option><option ${post.openYn == 'Y' ? 'selected' : ''}>Y</option></select></label></p>
	<p><label>게시 시작 <input type="date" name="dispStartDate" value="${post.dispStartDate}"></label>
		<label>게시 종료 <input type="date" name="dispEndDate" value="${post.dispEndDate}"></label></p>
	<c:if test="${empty sid}"><p><input type="file" name="file1"></p></c:if>
	<button type="submit">저장</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
