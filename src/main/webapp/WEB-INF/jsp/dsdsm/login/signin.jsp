<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>회원가입</title></head>
<body>
<h1>회원가입</h1>
<form method="post" action="${pageContext.request.contextPath}/login/signin.json">
	<p><label>아이디 <input type="text" name="loginId" required></label>
		<button type="submit" formaction="${pageContext.request.contextPath}/login/checkLoginId.json" formnovalidate>중복확인</button></p>
	<p><label>비밀번호 <input type="password" name="password"></label></p>
	<p><label>이름 <input type="text" name="name"></label></p>
	<p><label>이메일 <input type="email" name="email"></label></p>
	<p><label>전화 <input type="text" name="phone"></label></p>
	<p><label>직급 <select name="rankCd">
		<c:forEach var="rank" items="${RANK_LIST}"><option value="${rank.code}"><c:out value="${rank.codeNm}"/></option></c:forEach>
	</select></label></p>
	<p><label>직책 <select name="dutyCd">
		<c:forEach var="duty" items="${DUTY_LIST}"><option value="${duty.code}"><c:out value="${duty.codeNm}"/></option></c:forEach>
	</select></label></p>
	<p><label>부서 <select name="deptId" id="deptId"></select></label></p>
	<p id="jobCds">업무 </p>
	<button type="submit">가입</button>
</form>
<script>
	var depts = ${DEPT_CODE}, jobs = ${JOB_LIST};
	depts.forEach(function (d) { document.getElementById('deptId').add(new Option(d.text, d.id)); });
	jobs.forEach(function (j) {
		var label = document.createElement('label'), box = document.createElement('input');
		box.type = 'checkbox'; box.name = 'jobCd'; box.value = j.jobCd;
		label.appendChild(box); label.appendChild(document.createTextNode(j.jobNm + ' '));
		document.getElementById('jobCds').appendChild(label);
	});
</script>
</body>
</html>
