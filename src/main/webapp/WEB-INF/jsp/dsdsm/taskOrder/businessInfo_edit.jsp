<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>사업 수정</title></head>
<body>
<h1>사업 수정</h1>
<c:forEach var="b" items="${list}">
<form method="post" action="${pageContext.request.contextPath}/taskOrder/editBusiness.json">
	<input type="hidden" name="gbn" value="U"><input type="hidden" name="businessno" value="${b.businessno}">
	<p><label>사업ID <input type="text" name="businessid" value="<c:out value='${b.businessid}'/>"></label>
		<button type="submit" formaction="${pageContext.request.contextPath}/taskOrder/checkBusiness.json">ID 확인</button> <a href="${pageContext.request.contextPath}/cmmUtil/CreateBnsId.json">ID 만들기</a></p>
	<p><label>사업명 <input type="text" name="businessnm" value="<c:out value='${b.businessnm}'/>"></label></p>
	<p><label>업무구분 <select name="bnsGbn"><c:forEach var="g" items="${bnsGbn}"><option value="${g.code}" ${g.code == b.bnsGbn ? 'selected' : ''}><c:out value="${g.codeNm}"/></option></c:forEach></select></label>
		<label>기간 <input type="date" name="bnsSdate" value="${b.bnsSdate}"> ~ <input type="date" name="bnsEdate" value="${b.bnsEdate}"></label></p>
	<p><label>비고 <textarea name="businessbeego"><c:out value="${b.businessbeego}"/></textarea></label></p>
	<button type="submit">수정</button>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
