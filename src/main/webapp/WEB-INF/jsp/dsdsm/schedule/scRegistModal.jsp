<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>일정 등록</title></head>
<body>
<h1>일정 등록</h1>
<form method="post" action="${pageContext.request.contextPath}/schedule/calendarRegist.json">
	<input type="hidden" name="userid" value="${sessionScope.userInfo.userId}"><input type="hidden" name="deptId" value="${sessionScope.userInfo.deptId}">
	<p><label>구분 <select name="schdulegbn"><c:forEach var="g" items="${scgbn}"><option value="${g.code}" ${g.code == s.schdulegbn ? 'selected' : ''}><c:out value="${g.codeNm}"/></option></c:forEach></select></label>
		<label>반일 <select name="hadoff"><option value="AA">종일</option><option ${s.hadoff == '오전' ? 'selected' : ''}>오전</option><option ${s.hadoff == '오후' ? 'selected' : ''}>오후</option></select></label></p>
	<p><label>제목 <input type="text" name="schedulename" value="<c:out value='${s.schedulename}'/>"></label></p>
	<p><label>내용 <textarea name="nttcn"><c:out value="${s.nttcn}"/></textarea></label></p>
	<p><label>시작 <input type="date" name="sdate" value="${date}"></label> <label>종료 <input type="date" name="edate" value="${date}"></label></p>
	<p><label>반복 <select name="repeat"><c:forEach var="r" items="${repeat}"><option value="${r.code}"><c:out value="${r.codeNm}"/></option></c:forEach></select></label>
		<label><input type="checkbox" name="scApproval" value="S" checked> 승인 요청</label></p>
	<button type="submit">등록</button>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
