<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>메인 콘텐츠</title></head>
<body>
<h1>메인 콘텐츠</h1>
<ul>
	<li><a href="${pageContext.request.contextPath}/sr/srList.do">서비스요청</a></li>
	<li><a href="${pageContext.request.contextPath}/dis/disList.do">배포</a></li>
	<li><a href="${pageContext.request.contextPath}/docManagement/docList.do">문서</a></li>
	<li><a href="${pageContext.request.contextPath}/schedule/scList.do">일정</a></li>
	<li><a href="${pageContext.request.contextPath}/project/psList.do">프로젝트</a></li>
	<li><a href="${pageContext.request.contextPath}/notice/noticeList.do">공지사항</a></li>
	<li><a href="${pageContext.request.contextPath}/usermg/listUsers.do">사용자</a></li>
	<li><a href="${pageContext.request.contextPath}/cmmcode/codeGenList.do">공통코드</a></li>
</ul>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
