<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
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
<c:if test="${laststa == '100' && accyn == 'N'}">
<form method="post" action="${pageContext.request.contextPath}/sr/srAccept.json"><input type="hidden" name="acceptList" value="${srno}"><button type="submit">${btn}</button></form>
</c:if>
<c:if test="${laststa != '000' && !(laststa == '100' && accyn == 'N')}">
<form method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/sr/srSave.json">
	<input type="hidden" name="srno" value="${srno}"><input type="hidden" name="sta" value="${laststa}"><input type="hidden" name="matchyn" value="${matchyn}">
	<input type="hidden" name="accyn" value="${accyn}"><input type="hidden" name="userId" value="${userid}"><input type="hidden" name="type" value="${type}">
	<p><label>결과 <select name="gbn"><option value="001/승인">승인</option><option value="002/반려">반려</option></select></label>
		<label>담당자ID <input type="text" name="chargeUserId"></label></p>
	<p><label>내용 <textarea name="stepCont"></textarea></label></p>
	<p><input type="file" name="file"></p>
	<button type="submit">저장</button> <button type="submit" formaction="${pageContext.request.contextPath}/sr/srStep.json">${btn}</button>
</form>
</c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
