<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/lmrc"/><c:set var="prefix" value="lmrc"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>운영 여부</title></head>
<body>
<h1>운영 여부</h1>
<form method="post" action="${pageContext.request.contextPath}/lmrc/operYnEdit.json">
	<input type="hidden" name="no" value="<c:out value='${param.no}'/>"><input type="hidden" name="userId" value="${sessionScope.userInfo.userId}">
	<label>운영 <select name="operYn"><c:forEach var="o" items="${operYn}"><option value="${o.code}"><c:out value="${o.codeNm}"/></option></c:forEach></select></label>
	<label>사유 <input type="text" name="operCn"></label> <button type="submit">변경</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
