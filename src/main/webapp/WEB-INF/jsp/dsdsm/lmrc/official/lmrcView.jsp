<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<c:set var="base" value="/lmrc"/><c:set var="prefix" value="lmrc"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>LMRC 문서</title></head>
<body>
<h1>LMRC 문서</h1>
<%@ include file="/WEB-INF/jsp/dsdsm/cmmn/docShow.jspf" %>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
