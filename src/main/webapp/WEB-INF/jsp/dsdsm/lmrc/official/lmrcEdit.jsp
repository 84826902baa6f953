<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/lmrc"/><c:set var="prefix" value="lmrc"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>LMRC 문서 수정</title></head>
<body>
<h1>LMRC 문서 수정</h1>
<c:forEach var="d" items="${list}">
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/lmrc/lmrcEdit.json">
	<input type="hidden" name="no" value="${d.no}"><input type="hidden" name="addFileId" value="${d.addFileId}">
<%@ include file="/WEB-INF/jsp/dsdsm/cmmn/docForm.jspf" %>
	<c:forEach var="f" items="${fileList}"><p><label><input type="checkbox" name="delFileSn" value="${f.fileSn}"> <c:out value="${f.orignlFileNm}"/> 삭제</label></p></c:forEach>
	<button type="submit">수정</button>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
