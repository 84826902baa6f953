<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>배포</title></head>
<body>
<h1>배포</h1>
<form action="${pageContext.request.contextPath}/dis/getDisList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>기간 <input type="date" name="inqFrom" value="${pSDT}"> ~ <input type="date" name="inqTo" value="${pEDT}"></label>
	<label>단계 <select name="inqStat"><option value="">전체</option><c:forEach var="s" items="${disStat}"><option value="${s.code}" ${s.code == pStat ? 'selected' : ''}><c:out value="${s.codeNm}"/></option></c:forEach></select></label>
	<label>SR 제목 <input type="text" name="inqTitle"></label> <label>요청자 <input type="text" name="inqUserNm"></label>
	<button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/dis/disRequest.do">배포 요청</a> <a href="${pageContext.request.contextPath}/stats/disStats.do">통계</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
