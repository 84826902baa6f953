<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>프로젝트</title></head>
<body>
<h1>프로젝트</h1>
<form action="${pageContext.request.contextPath}/project/getProjectList.do">
	<input type="hidden" name="pageNo" value="1"><input type="hidden" name="pageSize" value="10">
	<label>프로젝트명 <input type="text" name="projectnm"></label> <button type="submit">조회</button>
</form>
<p><c:if test="${authority == 'Y' || authority2 == 'Y'}"><a href="${pageContext.request.contextPath}/project/psReg.do">프로젝트 등록</a> </c:if><a href="${pageContext.request.contextPath}/issues/issuesList.do">이슈</a> <a href="${pageContext.request.contextPath}/fnPoint/simpleMethod.do">기능점수</a></p>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
