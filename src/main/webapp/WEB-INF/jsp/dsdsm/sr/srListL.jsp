<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>서비스요청</title></head>
<body>
<h1>서비스요청</h1>
<form action="${pageContext.request.contextPath}/sr/getList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>기간 <input type="date" name="sdate" value="${sdate}"> ~ <input type="date" name="edate" value="${edate}"></label>
	<label>단계 <select name="sta"><option value="">전체</option><c:forEach var="s" items="${srStat}"><option value="${s.code}" ${s.code == sta || (empty sta && s.code == statVal) ? 'selected' : ''}><c:out value="${s.codeNm}"/></option></c:forEach></select></label>
	<label>반려 <select name="returnYn"><option value="">전체</option><option ${returnYn == 'Y' ? 'selected' : ''}>Y</option><option ${returnYn == 'N' ? 'selected' : ''}>N</option></select></label>
	<%@ include file="../cmmn/jobFilter.jspf" %>
	<label>제목 <input type="text" name="title"></label>
	<button type="submit">조회</button>
</form>
<p><a href="${pageContext.request.contextPath}/sr/srRegist.do">요청 등록</a> <a href="${pageContext.request.contextPath}/sr/upload.do">파일</a> <a href="${pageContext.request.contextPath}/sr/srProcessConfig.do">처리 설정</a> <a href="${pageContext.request.contextPath}/stats/srStats.do">통계</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
