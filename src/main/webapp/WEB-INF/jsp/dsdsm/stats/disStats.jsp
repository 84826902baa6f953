<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>배포 통계</title></head>
<body>
<h1>배포 통계</h1>
<form action="${pageContext.request.contextPath}/stats/disStats.do"><input type="date" name="sdate" value="${sdate}"> ~ <input type="date" name="edate" value="${edate}"> <button type="submit">조회</button></form>
<c:forEach var="s" items="${disSummary}"><p>요청 ${s.reqCnt} · 완료 ${s.procCnt} · 반려 ${s.returnCnt}</p></c:forEach>
<c:forEach var="g" items="${['disProcDept', 'disProcType', 'disProcJob', 'disProcSrRc']}">
<h2>${g}</h2><ul><c:forEach var="r" items="${requestScope[g]}"><li><c:out value="${r.codeNm}"/> ${r.reqCnt} / ${r.procCnt}</li></c:forEach></ul>
</c:forEach>
<c:forEach var="g" items="${['grdList', 'grdList2', 'grdList3', 'grdList4']}">
<h2>${g}</h2><table><c:forEach var="r" items="${requestScope[g]}"><tr><td>${r.disNo}</td><td><c:out value="${r.title}"/></td><td><c:out value="${r.codeNm}"/></td><td>${r.lastDisStat}</td></tr></c:forEach></table>
</c:forEach>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
