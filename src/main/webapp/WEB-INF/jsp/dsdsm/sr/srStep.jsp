<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>단계 상세</title></head>
<body>
<h1>단계 상세</h1>
<p>단계 <c:forEach var="t" items="${steptitle}"><c:out value="${t.codeNm}"/></c:forEach> (${status})</p>
<table><c:forEach var="row" items="${list}"><tr><c:forEach var="col" items="${row}"><td><c:out value="${col.key}"/>: <c:out value="${col.value}"/></td></c:forEach></tr></c:forEach></table>
<p>결과 코드: <c:forEach var="g" items="${srgbn}"><c:out value="${g.codeNm}"/> </c:forEach> <c:forEach var="g" items="${USER_CODE}"><c:out value="${g.codeNm}"/> </c:forEach></p>
<ul><c:forEach var="f" items="${fileList}"><li><a href="${pageContext.request.contextPath}/download/getFileInetType.do?fileId=${f.atchFileId}&amp;fileSn=${f.fileSn}"><c:out value="${f.orignlFileNm}"/></a></li></c:forEach></ul>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
