<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>배포 단계 상세</title></head>
<body>
<h1>배포 단계 상세</h1>
<p>${disNo} · 단계 ${param.stat} · ${seq}</p>
<table><c:forEach var="row" items="${result}"><tr><c:forEach var="col" items="${row}"><td><c:out value="${col.key}"/>: <c:out value="${col.value}"/></td></c:forEach></tr></c:forEach></table>
<ul><c:forEach var="f" items="${fileList}"><li><a href="${pageContext.request.contextPath}/dis/downloadFile.do?requestedFile=${f.streFileNm}&amp;reName=${f.orignlFileNm}"><c:out value="${f.orignlFileNm}"/></a></li></c:forEach></ul>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
