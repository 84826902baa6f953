<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Task Order 등록</title></head>
<body>
<h1>Task Order 등록</h1>
<form method="post" action="${pageContext.request.contextPath}/taskOrder/tskReg.json">
	<input type="hidden" name="regId" value="${sessionScope.userInfo.userId}">
	<p><label>사업번호 <input type="text" name="businessno"></label> <a href="${pageContext.request.contextPath}/taskOrder/bnsListPop.do">사업 찾기</a></p>
	<p><label>Task명 <input type="text" name="taskNm" value="<c:out value='${t.taskNm}'/>"></label>
		<label>과제구분 <select name="taskGbn"><c:forEach var="g" items="${taskGbn}"><option value="${g.code}" ${g.code == t.taskGbn ? 'selected' : ''}><c:out value="${g.codeNm}"/></option></c:forEach></select></label></p>
	<p><label>기간 <input type="date" name="taskSdate" value="${t.taskSdate}"> ~ <input type="date" name="taskEdate" value="${t.taskEdate}"></label>
		<label>진행률 <input type="number" name="progress" value="${t.progress}"></label></p>
	<p><label>내용 <textarea name="taskDesc"><c:out value="${t.taskDesc}"/></textarea></label></p>
	<c:if test="${authority == 'Y' || authority2 == 'Y'}"><button type="submit">등록</button></c:if>
</form>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
