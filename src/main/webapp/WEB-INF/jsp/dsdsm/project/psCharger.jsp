<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>담당자 관리</title></head>
<body>
<h1>담당자 관리</h1>
<ul id="nodes"></ul>
<p id="depts">부서: </p>
<p><a href="${pageContext.request.contextPath}/project/psAddGroup.do?projectid=${projectid}">그룹 추가</a> <a href="${pageContext.request.contextPath}/project/psAddCharger.do?projectid=${projectid}">담당자 추가</a></p>
<form method="post" action="${pageContext.request.contextPath}/project/addChargerGroup.json"><input type="hidden" name="type" value="D">
	<label>노드 <input type="text" name="nodeId"></label> <button type="submit">삭제</button></form>
<script>
	(${DEPT_CODE}).forEach(function (d) { document.getElementById('depts').append(d.text + ' (' + d.id + ') '); });
	(${NODE_LIST}).forEach(function (n) { var li = document.createElement('li'); li.textContent = n.id + ' ' + n.text + (n.parent === '#' ? '' : ' (' + n.parent + ')'); document.getElementById('nodes').appendChild(li); });
</script>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
