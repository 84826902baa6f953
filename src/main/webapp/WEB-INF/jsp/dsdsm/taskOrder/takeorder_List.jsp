<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Task Order</title></head>
<body>
<h1>Task Order</h1>
<form id="search">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>사업명 <input type="text" name="businessnm"></label> <label>Task명 <input type="text" name="taskNm"></label> <button type="submit">조회</button>
</form>
<%-- the rows with their views; edit (updateCheck) and delete (deleteCheck) for those who may --%>
<table id="rows"><tr><th>Task명</th><th>사업명</th><th>기간</th><th>진행률</th></tr></table>
<script>
	document.getElementById('search').onsubmit = function () {
		var table = document.getElementById('rows');
		while (table.rows.length > 1) table.deleteRow(1);
		fetch('${pageContext.request.contextPath}/taskOrder/getBnsTaskist.do?' + new URLSearchParams(new FormData(this))).then(function (r) { return r.json(); }).then(function (d) {
			d.list.forEach(function (t) {
				var row = table.insertRow(), a = document.createElement('a');
				a.href = '${pageContext.request.contextPath}/taskOrder/taskview.do?taskSno=' + t.taskSno + '&businessnm=' + encodeURIComponent(t.businessnm || '');
				a.textContent = t.taskNm;
				row.insertCell().appendChild(a);
				[t.businessnm, (t.taskSdate || '') + ' ~ ' + (t.taskEdate || ''), t.progress].forEach(function (v) { row.insertCell().textContent = v == null ? '' : v; });
				<c:if test="${updateCheck == 'Y'}">row.insertCell().innerHTML = '<a href="${pageContext.request.contextPath}/taskOrder/taskEdit.do?taskSno=' + t.taskSno + '">수정</a>';</c:if>
				<c:if test="${deleteCheck == 'Y'}">row.insertCell().innerHTML = '<form method="post" action="${pageContext.request.contextPath}/taskOrder/taskDelete.json"><input type="hidden" name="taskSno" value="' + t.taskSno + '"><button type="submit">삭제</button></form>';</c:if>
			});
		});
		return false;
	};
</script>
<%-- registering is for the managers (authority: MANAGER000, authority2: SYSMANAGER) with the right to register --%>
<c:if test="${insertCheck == 'Y' && (authority == 'Y' || authority2 == 'Y')}"><p><a href="${pageContext.request.contextPath}/taskOrder/taskReg.do">Task Order 등록</a></p></c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
