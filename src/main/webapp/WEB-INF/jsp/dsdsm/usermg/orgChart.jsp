<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>조직도</title></head>
<body>
<h1>조직도</h1>
<p><c:out value="${deptLineInfo}"/></p>
<ul id="depts"></ul>
<script>
	fetch('${pageContext.request.contextPath}/main/getCmmJsonList.json?sqlGbn=CommonData.getDeptCode').then(function (r) { return r.json(); }).then(function (d) {
		d.tree.forEach(function (dept) {
			var li = document.createElement('li'); li.id = 'dept-' + dept.id; li.textContent = dept.text;
			li.appendChild(document.createElement('ul'));
			var parent = document.querySelector('#dept-' + dept.parent + ' > ul') || document.getElementById('depts');
			parent.appendChild(li);
		});
	});
</script>
<table id="users"></table>
<script>
	fetch('${pageContext.request.contextPath}/main/getCmmJsonList.json?sqlGbn=CommonData.getUserList').then(function (r) { return r.json(); }).then(function (d) {
		d.tree.forEach(function (u) {
			var row = document.getElementById('users').insertRow();
			[u.deptName, u.name, u.phone, u.email].forEach(function (v) { row.insertCell().textContent = v == null ? '' : v; });
		});
	});
</script>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
