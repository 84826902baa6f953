<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/lmrc"/><c:set var="prefix" value="lmrc"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>LMRC 문서</title></head>
<body>
<h1>LMRC 문서</h1>
<c:set var="listUrl" value="getList.do"/><c:set var="chargers" value="${charger}"/>
<%@ include file="/WEB-INF/jsp/dsdsm/cmmn/docList.jspf" %>
<c:if test="${regYn == 'Y'}"><p><a href="${pageContext.request.contextPath}/lmrc/lmrcRegist.do?gbn=official">문서 등록</a> <a href="${pageContext.request.contextPath}/lmrc/lmrcRegist.do?gbn=conference">회의록 등록</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
