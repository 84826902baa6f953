<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>배포 요청</title></head>
<body>
<h1>배포 요청</h1>
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/dis/disRegistRequest.json">
	<input type="hidden" name="disUsrId" value="${sessionScope.userInfo.userId}">
	<p><label>SR <input type="text" name="disSrno" value="<c:out value='${srNo}'/>"></label> <a href="${pageContext.request.contextPath}/dis/SRlistPop.do">SR 찾기</a></p>
	<p><label>유형 <select name="disType"><c:forEach var="c" items="${disType}"><option value="${c.code}"><c:out value="${c.codeNm}"/></option></c:forEach></select></label>
		<label>사유 <select name="disReason"><c:forEach var="c" items="${disResn}"><option value="${c.code}"><c:out value="${c.codeNm}"/></option></c:forEach></select></label>
		<label>업무 <select name="disJob"><c:forEach var="c" items="${disJob}"><option value="${c.code}" ${c.code == jobCd ? 'selected' : ''}><c:out value="${c.codeNm}"/></option></c:forEach></select></label></p>
	<p>대상 서버 <c:forEach var="c" items="${disAppd}"><label><input type="checkbox" name="disAppServer" value="${c.code}"> <c:out value="${c.codeNm}"/></label> </c:forEach></p>
	<p><label>내용 <textarea name="disAppCont"></textarea></label></p>
	<p><label>WEB <input type="text" name="disWebAppCont"></label> <label>AP <input type="text" name="disApAppCont"></label> <label>DB <input type="text" name="disDBAppCont"></label></p>
	<p><input type="file" name="file"></p>
	<button type="submit">요청</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
