<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공지사항</title></head>
<body>
<h1>공지사항</h1>
<c:forEach var="post" items="${result}">
<h2><c:out value="${post.ntSubj}"/></h2>
<p><c:out value="${post.usrNm}"/> <c:out value="${post.regDt}"/> 게시 <c:out value="${post.dispStartDate}"/> ~ <c:out value="${post.dispEndDate}"/></p>
<div><c:out value="${post.ntCont}"/></div>
<ul><c:forEach var="f" items="${addFileList}">
	<li><a href="${pageContext.request.contextPath}/download/getFileInetType.do?fileId=${f.atchFileId}&amp;fileSn=${f.fileSn}"><c:out value="${f.orignlFileNm}"/></a></li>
</c:forEach></ul>
<c:if test="${hasRole == 'Y'}">
<p><a href="${pageContext.request.contextPath}/notice/noticeWrite.do?sid=${sid}">수정</a></p>
<form method="post" action="${pageContext.request.contextPath}/notice/noticeDelete.json">
	<input type="hidden" name="sid" value="${sid}"><input type="hidden" name="usrId" value="${sessionScope.userInfo.userId}">
	<button type="submit">삭제</button>
</form>
</c:if>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
