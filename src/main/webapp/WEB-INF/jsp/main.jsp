<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>메인</title></head>
<body>
<p><c:out value="${sessionScope.userInfo.name}"/>님 <a href="${pageContext.request.contextPath}/login/logout.do">로그아웃</a></p>
<ul>
	<li><a href="${pageContext.request.contextPath}/sr/srList.do">서비스요청</a></li>
	<li><a href="${pageContext.request.contextPath}/dis/disList.do">배포</a></li>
	<li><a href="${pageContext.request.contextPath}/docManagement/docList.do">문서</a></li>
	<li><a href="${pageContext.request.contextPath}/schedule/scList.do">일정</a></li>
	<li><a href="${pageContext.request.contextPath}/project/psList.do">프로젝트</a></li>
	<li><a href="${pageContext.request.contextPath}/notice/noticeList.do">공지사항</a></li>
	<li><a href="${pageContext.request.contextPath}/usermg/listUsers.do">사용자</a></li>
	<li><a href="${pageContext.request.contextPath}/cmmcode/codeGenList.do">공통코드</a></li>
	<li><a href="${pageContext.request.contextPath}/step/stepList.do">사용법정의</a></li>
	<li><a href="${pageContext.request.contextPath}/menu/menuList.do">메뉴</a></li>
</ul>
<h2>위젯</h2>
<ul id="widgets">
<c:forEach var="sdgbn" items="${WIDGET_PERMISSION}"><li><c:out value="${sdgbn}"/></li></c:forEach>
</ul>
</body>
</html>
