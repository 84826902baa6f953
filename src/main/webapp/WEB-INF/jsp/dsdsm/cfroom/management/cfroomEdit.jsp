<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회의실 수정</title></head>
<body>
<h1>회의실 수정</h1>
<c:forEach var="r" items="${list}">
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/cfroom/management/cfroomEdit.json">
	<input type="hidden" name="cfno" value="${r.cfno}"><input type="hidden" name="addFileId" value="${r.addFileId}">
	<p><label>회의실명 <input type="text" name="cfnm" value="<c:out value='${r.cfnm}'/>"></label></p>
	<p><label>위치 <select name="area"><c:forEach var="a" items="${area}"><option value="${a.code}" ${a.code == r.area ? 'selected' : ''}><c:out value="${a.codeNm}"/></option></c:forEach></select></label>
		<label>인원 <input type="number" name="capacity" value="${r.capacity}"></label></p>
	<p><label>설명 <textarea name="cfDesc"><c:out value="${r.cfDesc}"/></textarea></label></p>
	<p>사진 <input type="file" name="picture"></p>
	<c:forEach var="f" items="${fileList}"><p><label><input type="checkbox" name="delFileSn" value="${f.fileSn}"> <c:out value="${f.orignlFileNm}"/> 삭제</label></p></c:forEach>
	<button type="submit" name="gbn" value="U">수정</button>
	<button type="submit" name="gbn" value="D">삭제</button>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
