<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>예약</title></head>
<body>
<h1>예약</h1>
<c:forEach var="v" items="${list}">
<p><c:out value="${v.cfnm}"/> · <c:out value="${v.name}"/></p>
<form method="post" action="${pageContext.request.contextPath}/cfroom/reserve/reserveEdit.json">
	<input type="hidden" name="rvno" value="${v.rvno}">
	<p><label>회의실 <select name="cfno"><c:forEach var="p" items="${place}"><option value="${p.cfno}" ${p.cfno == v.cfno ? 'selected' : ''}><c:out value="${p.cfnm}"/></option></c:forEach></select></label></p>
	<p><label>제목 <input type="text" name="title" value="<c:out value='${v.title}'/>"></label></p>
	<p><label>반복 <select name="repeat"><c:forEach var="r" items="${repeat}"><option value="${r.code}" ${r.code == v.repeat ? 'selected' : ''}><c:out value="${r.codeNm}"/></option></c:forEach></select></label></p>
	<p>한 번: <input type="date" name="sdate" value="${empty v ? date : v.sdate}"> <input type="time" name="sdatetime" value="${v.sdatetime}"> ~ <input type="time" name="edatetime" value="${v.edatetime}"></p>
	<p>매주: <input type="date" name="sdate1" value="${v.sdate}"> ~ <input type="date" name="edate1" value="${v.edate}"> <input type="time" name="sdatetime1" value="${v.sdatetime}"> ~ <input type="time" name="edatetime1" value="${v.edatetime}"></p>
	<c:if test="${authority == 'Y' || v.userid == sessionScope.userInfo.userId}">
	<%-- the overlap check reads a weekly reservation's dates as sdate/edate --%><input type="hidden" name="edate">
	<button type="submit" formaction="${pageContext.request.contextPath}/cfroom/reserve/overlapCheck.json"
		onclick="if (this.form.repeat.value != '100') { this.form.sdate.value = this.form.sdate1.value; this.form.edate.value = this.form.edate1.value; }">중복 확인</button>
	<button type="submit">수정</button>
	<button type="submit" formaction="${pageContext.request.contextPath}/cfroom/reserve/reserveDel.json">삭제</button></c:if>
</form>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
