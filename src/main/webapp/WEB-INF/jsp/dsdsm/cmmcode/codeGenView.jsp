<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>공통코드 그룹 상세</title></head>
<body>
<h1>공통코드 그룹 상세</h1>
<c:forEach var="g" items="${list}">
<form method="post" action="${pageContext.request.contextPath}/cmmcode/codeGenEdit.json">
	<input type="hidden" name="codeid" value="${g.codeid}">
	<p>그룹ID <c:out value="${g.codeid}"/></p>
	<p><label>그룹명 <input type="text" name="codeidnm" value="<c:out value='${g.codeidnm}'/>"></label></p>
	<p><label>설명 <input type="text" name="codeiddc" value="<c:out value='${g.codeiddc}'/>"></label></p>
	<p><label>사용 <input type="text" name="useyn" value="${g.useyn}"></label></p>
	<button type="submit" name="gbn" value="U">수정</button>
	<button type="submit" name="gbn" value="D">삭제</button>
</form>
<p><a href="${pageContext.request.contextPath}/cmmcode/getCodeGenDetailList.do?codeid=${g.codeid}&amp;pageNo=1&amp;pageSize=10">하위 코드</a>
	<a href="${pageContext.request.contextPath}/cmmcode/codeReg.do?codeid=${g.codeid}">코드 등록</a></p>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
