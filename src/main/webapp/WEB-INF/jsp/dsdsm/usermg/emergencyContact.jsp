<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>비상연락망</title></head>
<body>
<h1>비상연락망</h1>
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
