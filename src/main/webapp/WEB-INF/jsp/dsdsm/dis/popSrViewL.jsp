<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%-- /dis/SRdetail.do gives no SR: the page of /sr/srView.do for the SR number sid --%>
<c:if test="${empty srno && not empty param.sid}"><c:import url="/sr/srView.do"><c:param name="isModal" value="Y"/><c:param name="srno" value="${param.sid}"/></c:import></c:if>
<c:if test="${not empty srno}">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>서비스요청</title></head>
<body>
<h1>서비스요청</h1>
<h2><c:out value="${title}"/> (${srno})</h2>
<p>단계 ${laststa} · 접수 ${accyn} · 유형 ${type} · 수정권한 ${modyn}</p>
<ol><c:forEach var="h" items="${history}"><li>${h.seq} <c:out value="${h.statusNm}"/> <c:out value="${h.name}"/> ${h.gbn} <c:out value="${h.cont}"/> ${h.regDt}</li></c:forEach></ol>
<p>단계: <c:forEach var="s" items="${srProcStep}">${s.code} </c:forEach></p>
<p><a href="${pageContext.request.contextPath}/sr/srViewGetDetail.do?srno=${srno}&amp;status=${laststa}&amp;jobcd=&amp;pageurl=/dsdsm/sr/srStep">단계 상세</a>
	<a href="${pageContext.request.contextPath}/sr/getSrHisList.do?srno=${srno}">이력</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
</c:if>
