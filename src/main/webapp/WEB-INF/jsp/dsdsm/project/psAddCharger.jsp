<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>담당자 추가</title></head>
<body>
<h1>담당자 추가</h1>
<form method="post" action="${pageContext.request.contextPath}/project/addChargerGroup.json">
	<input type="hidden" name="type" value="P"><input type="hidden" name="projectid" value="${projectid}">
	<label>부서 <select id="deptId"></select></label> <label>사용자 <select name="userId" id="userId"></select></label>
	<input type="hidden" name="text" id="text"> <label>그룹 노드 <input type="text" name="parent"></label>
	<button type="submit">추가</button>
</form>
<script>
	(${DEPT_CODE}).forEach(function (d) { document.getElementById('deptId').add(new Option(d.text, d.id)); });
	function users() {
		fetch('${pageContext.request.contextPath}/project/getUserList.json?deptId=' + document.getElementById('deptId').value).then(function (r) { return r.json(); }).then(function (d) {
			var select = document.getElementById('userId'); select.length = 0;
			d.userList.forEach(function (u) { select.add(new Option(u.name, u.userId)); });
			document.getElementById('text').value = select.length ? select.options[0].text : '';
		});
	}
	document.getElementById('deptId').onchange = users;
	document.getElementById('userId').onchange = function () { document.getElementById('text').value = this.options[this.selectedIndex].text; };
	users();
</script>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
