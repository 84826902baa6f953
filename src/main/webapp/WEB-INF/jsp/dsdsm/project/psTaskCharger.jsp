<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>작업 담당자</title></head>
<body>
<h1>작업 담당자</h1>
<ul id="nodes"></ul>
<form method="post" action="${pageContext.request.contextPath}/project/addTaskCharger.json">
	<input type="hidden" name="projectid" value="${projectid}"><input type="hidden" name="taskid" value="${taskid}">
	<label>담당자 노드 <input type="text" name="nodearr"></label>
	<button type="submit" name="type" value="S">지정</button> <button type="submit" name="type" value="D">해제</button>
</form>
<script>
	var assigned = (${TASKCHARGER_LIST}).map(function (t) { return t.nodeId; });
	(${NODE_LIST}).forEach(function (n) { var li = document.createElement('li'); li.textContent = n.id + ' ' + n.text + (assigned.indexOf(n.id) >= 0 ? ' ✓' : ''); document.getElementById('nodes').appendChild(li); });
</script>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
