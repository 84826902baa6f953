<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>FAQ</title></head>
<body>
<h1>FAQ</h1>
<c:forEach var="post" items="${result}">
<h2><c:out value="${post.ntSubj}"/></h2>
<p><c:out value="${post.usrNm}"/> <c:out value="${post.regDt}"/></p>
<div><c:out value="${post.ntCont}"/></div>
<ul><c:forEach var="f" items="${addFileList}">
	<li><a href="${pageContext.request.contextPath}/download/getFileInetType.do?fileId=${f.atchFileId}&amp;fileSn=${f.fileSn}"><c:out value="${f.orignlFileNm}"/></a></li>
</c:forEach></ul>
<c:if test="${hasRole == 'Y'}">
<p><a href="${pageContext.request.contextPath}/faq/faqWrite.do?sid=${sid}">수정</a></p>
<form method="post" action="${pageContext.request.contextPath}/faq/faqDelete.json">
	<input type="hidden" name="sid" value="${sid}"><input type="hidden" name="usrId" value="${sessionScope.userInfo.userId}">
	<input type="hidden" name="addFileId" value="${post.addFileId}">
	<c:forEach var="f" items="${addFileList}"><input type="hidden" name="delFileSn" value="${f.fileSn}"></c:forEach>
	<button type="submit">삭제</button>
</form>
</c:if>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
