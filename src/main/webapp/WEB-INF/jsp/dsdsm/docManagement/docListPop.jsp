<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/docManagement"/><c:set var="prefix" value="doc"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>문서 선택</title></head>
<body>
<h1>문서 선택</h1>
<c:set var="listUrl" value="getPopupList.do"/><c:set var="chargers" value="${srStat}"/>
<%@ include file="/WEB-INF/jsp/dsdsm/cmmn/docList.jspf" %>
<c:if test="${regYn == 'Y'}"><p><a href="${pageContext.request.contextPath}/docManagement/docRegist.do?gbn=official">문서 등록</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
