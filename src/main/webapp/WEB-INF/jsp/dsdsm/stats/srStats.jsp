<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>SR 통계</title></head>
<body>
<h1>SR 통계</h1>
<form action="${pageContext.request.contextPath}/stats/srStats.do"><input type="date" name="sdate" value="${sdate}"> ~ <input type="date" name="edate" value="${edate}"> <button type="submit">조회</button></form>
<h2>유형별 접수/처리</h2><ul><c:forEach var="r" items="${srCondition}"><li><c:out value="${r.typeNm}"/> ${r.reqCnt} / ${r.procCnt}</li></c:forEach></ul>
<h2>부서별 처리율</h2><ul><c:forEach var="r" items="${srDeptProcPer}"><li><c:out value="${r.deptNm}"/> ${r.procPer}%</li></c:forEach></ul>
<h2>문서구분별</h2><ul><c:forEach var="r" items="${srTypePer}"><li>${r.type} ${r.per}%</li></c:forEach></ul>
<h2>업무별</h2><ul><c:forEach var="r" items="${srJobPer}"><li><c:out value="${r.jobNm}"/> ${r.cnt} (${r.per}%)</li></c:forEach></ul>
<h2>수신경로별</h2><ul><c:forEach var="r" items="${srRcTypePer}"><li><c:out value="${r.rctypeNm}"/> ${r.cnt}</li></c:forEach></ul>
<h2>부서·업무별</h2><table><c:forEach var="r" items="${grdList2}"><tr><td><c:out value="${r.deptNm}"/></td><td><c:out value="${r.jobNm}"/></td><td>${r.cnt}</td></tr></c:forEach></table>
<h2>일자·수신경로별</h2><table><c:forEach var="r" items="${grdList3}"><tr><td>${r.regDate}</td><td><c:out value="${r.rctypeNm}"/></td><td>${r.cnt}</td></tr></c:forEach></table>
<h2>목록</h2><table><c:forEach var="r" items="${grdList}"><tr><td>${r.srno}</td><td><c:out value="${r.title}"/></td><td><c:out value="${r.deptNm}"/></td><td>${r.laststa}</td></tr></c:forEach></table>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
