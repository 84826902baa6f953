<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>이슈</title></head>
<body>
<h1>이슈</h1>
<form action="${pageContext.request.contextPath}/issues/getIssuesList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>제목 <input type="text" name="issuesTitle"></label>
	<label>중요도 <select name="issuesSeverasc"><option value="">전체</option><c:forEach var="cd" items="${isus01}"><option value="${cd.code}"><c:out value="${cd.codeNm}"/></option></c:forEach></select></label>
	<label>긴급성 <select name="issuesImportanceSc"><option value="">전체</option><c:forEach var="cd" items="${isus02}"><option value="${cd.code}"><c:out value="${cd.codeNm}"/></option></c:forEach></select></label>
	<label>상태 <select name="issuesStatusSc"><option value="">전체</option><c:forEach var="cd" items="${sts010}"><option value="${cd.code}"><c:out value="${cd.codeNm}"/></option></c:forEach></select></label>
	<button type="submit">조회</button> <button type="submit" formaction="${pageContext.request.contextPath}/issues/issuesExcelDown.json">엑셀</button>
</form>
<p><a href="${pageContext.request.contextPath}/issues/issuesReg.do">이슈 등록</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
