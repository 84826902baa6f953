<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>자료실 작성</title></head>
<body>
<h1>자료실 작성</h1>
<c:set var="post" value="${result[0]}"/>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/archive/archiveRegist.json">
	<input type="hidden" name="newYn" value="${empty sid ? 'Y' : 'N'}"><input type="hidden" name="sid" value="${sid}">
	<input type="hidden" name="usrId" value="${sessionScope.userInfo.userId}"><input type="hidden" name="addFileId" value="${post.addFileId}">
	<p><label>제목 <input type="text" name="ntSubj" value="<c:out value='${post.ntSubj}'/>"></label></p>
	<p><label>내용 <textarea name="ntCont"><c:out value="${post.ntCont}"/></textarea></label></p>
	<c:forEach var="f" items="${addFileList}"><p><label><input type="checkbox" name="delFileSn" value="${f.fileSn}"> <c:out value="${f.orignlFileNm}"/> 삭제</label></p></c:forEach>
	<p><input type="file" name="file1"> <input type="file" name="file2"></p>
	<button type="submit">저장</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
