<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>쪽지</title></head>
<body>
<h1>쪽지</h1>
<c:forEach var="m" items="${result}">
<p>보낸 사람 <c:out value="${m.sendUserNm}"/> (<c:out value="${m.regDt}"/>)</p>
<div><c:out value="${m.msgCont}"/></div>
</c:forEach>
<h2>받는 사람</h2>
<ul><c:forEach var="r" items="${recvList}"><li><c:out value="${r.recvUserNm}"/> <c:out value="${r.readYn == 'Y' ? r.readDt : '안읽음'}"/></li></c:forEach></ul>
<ul><c:forEach var="f" items="${addFileList}">
	<li><a href="${pageContext.request.contextPath}/download/getFileInetType.do?fileId=${f.atchFileId}&amp;fileSn=${f.fileSn}"><c:out value="${f.orignlFileNm}"/></a></li>
</c:forEach></ul>
<form method="post" action="${pageContext.request.contextPath}/msg/removeMsg.json"><input type="hidden" name="msgId" value="${param.msgId}"><button type="submit">삭제</button></form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
