<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>요청 목록</title></head>
<body>
<h1>요청 목록</h1>
<form id="search">
	<label>쪽 <input type="number" name="pageNo" value="1" min="1"></label><input type="hidden" name="pageSize" value="10">
	<input type="hidden" name="sqlGbn" value="SrServiceDAO.selectSrRequestList"> <button type="submit">조회</button>
</form>
<table id="requests"><tr><th>요청번호</th><th>등록일시</th><th>제목</th><th>내용</th></tr></table>
<script>
	function load() {
		var table = document.getElementById('requests');
		while (table.rows.length > 1) table.deleteRow(1);
		fetch('${pageContext.request.contextPath}/sr/selectServiceRequerData.do?' + new URLSearchParams(new FormData(document.getElementById('search')))).then(function (r) { return r.json(); }).then(function (d) {
			d.list.forEach(function (q) {
				var row = table.insertRow(), a = document.createElement('a');
				a.href = '${pageContext.request.contextPath}/sr/userDetailForm.do?srNo=' + encodeURIComponent(q.srNo);
				a.textContent = q.srNo;
				row.insertCell().appendChild(a);
				[q.regDttm, q.title, q.cont].forEach(function (v) { row.insertCell().textContent = v == null ? '' : v; });
			});
		});
		return false;
	}
	document.getElementById('search').onsubmit = load;
	load();
</script>
<p><a href="${pageContext.request.contextPath}/sr/userAddForm.do?processId=1">요청 작성</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
