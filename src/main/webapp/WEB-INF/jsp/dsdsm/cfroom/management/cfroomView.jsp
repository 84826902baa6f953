<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회의실</title></head>
<body>
<h1>회의실</h1>
<c:forEach var="r" items="${list}">
<h2><c:out value="${r.cfnm}"/></h2>
<p><c:out value="${r.areaNm}"/> · <c:out value="${r.capacity}"/>명</p>
<p><c:out value="${r.cfDesc}"/></p>
<c:forEach var="f" items="${fileList}"><p><img src="${pageContext.request.contextPath}/download/getFileInetType.do?fileId=${f.atchFileId}&amp;fileSn=${f.fileSn}" alt="<c:out value='${f.orignlFileNm}'/>" width="200"></p></c:forEach>
<p><a href="${pageContext.request.contextPath}/cfroom/management/cfroomEdit.do?cfno=${r.cfno}">수정</a></p>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
