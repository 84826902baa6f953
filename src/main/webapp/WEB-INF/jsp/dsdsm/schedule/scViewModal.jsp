<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>일정</title></head>
<body>
<h1>일정</h1>
<c:forEach var="s" items="${list}">
<p><c:out value="${s.name}"/> · <c:out value="${s.schdulegbntext}"/> · <c:out value="${s.sdate}"/> ~ <c:out value="${s.edate}"/> · 승인 <c:out value="${s.approvalYn}"/></p>
<form method="post" action="${pageContext.request.contextPath}/schedule/scEdit.json">
	<input type="hidden" name="scno" value="${s.scno}">
	<p><label>구분 <select name="schdulegbn"><c:forEach var="g" items="${scgbn}"><option value="${g.code}" ${g.code == s.schdulegbn ? 'selected' : ''}><c:out value="${g.codeNm}"/></option></c:forEach></select></label>
		<label>반일 <select name="hadoff"><option value="AA">종일</option><option ${s.hadoff == '오전' ? 'selected' : ''}>오전</option><option ${s.hadoff == '오후' ? 'selected' : ''}>오후</option></select></label></p>
	<p><label>제목 <input type="text" name="schedulename" value="<c:out value='${s.schedulename}'/>"></label></p>
	<p><label>내용 <textarea name="nttcn"><c:out value="${s.nttcn}"/></textarea></label></p>
	<p><label>시작 <input type="date" name="sdate" value="${s.sdate}"></label> <label>종료 <input type="date" name="edate" value="${s.edate}"></label></p>
	<button type="submit">수정</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/schedule/scComfirmU.json">
	<input type="hidden" name="scno" value="${s.scno}"><input type="hidden" name="approvalYn" value="C"><input type="hidden" name="message" value="취소">
	<button type="submit">취소</button>
</form>
<c:if test="${modyn == 'Y'}">
<form method="post" action="${pageContext.request.contextPath}/schedule/scAppr.json">
	<input type="hidden" name="scno" value="${s.scno}"><input type="hidden" name="appovalId" value="${sessionScope.userInfo.userId}">
	<input type="text" name="apprCn"> <input type="hidden" name="message" value="승인">
	<button type="submit" name="approvalYn" value="Y">승인</button> <button type="submit" name="approvalYn" value="R">반려</button>
</form>
</c:if>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
