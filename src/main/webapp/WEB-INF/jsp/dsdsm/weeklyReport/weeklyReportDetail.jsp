<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>주간보고 상세</title></head>
<body>
<h1>주간보고 상세</h1>
<p>보고 <c:out value="${weekRptId}"/> · 업무 <c:out value="${jobName}"/></p>
<dl id="detail"></dl>
<script>
	fetch('${pageContext.request.contextPath}/cmm/getCmmJsonDetail.do?sqlGbn=WeeklyReport.selectWeekRptDtl&weekRptId=<c:out value="${weekRptId}"/>').then(function (r) { return r.json(); }).then(function (d) {
		(d.detail || []).forEach(function (w) {
			[['작성자', w.usrNm], ['작성일', w.regDt], ['금주 실적', w.thisWeek], ['차주 계획', w.nextWeek]].forEach(function (p) {
				var dt = document.createElement('dt'), dd = document.createElement('dd');
				dt.textContent = p[0]; dd.textContent = p[1] == null ? '' : p[1];
				document.getElementById('detail').append(dt, dd);
			});
		});
	});
</script>
<%@ include file="hwpForms.jspf" %>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
