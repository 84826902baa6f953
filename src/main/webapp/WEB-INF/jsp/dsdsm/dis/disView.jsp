<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>배포</title></head>
<body>
<h1>배포</h1>
<h2>${currDisNo} · 단계 ${currDisStat}</h2>
<ol><c:forEach var="h" items="${history}"><li>${h.seq} <c:out value="${h.disStatNm}"/> <c:out value="${h.name}"/> <c:out value="${h.cont}"/> ${h.regDt}</li></c:forEach></ol>
<p>단계: <c:forEach var="s" items="${disProcStep}">${s.code} <c:out value="${s.codeCtn}"/> </c:forEach></p>
<ul><c:forEach var="q" items="${disProdAtchList}"><li>${q.prodType} <a href="${pageContext.request.contextPath}/dis/downloadFile.do?requestedFile=${q.streFileNm}&amp;reName=${q.orignlFileNm}"><c:out value="${q.orignlFileNm}"/></a></li></c:forEach></ul>
<p><a href="${pageContext.request.contextPath}/dis/disViewGetDetail.do?disNo=${currDisNo}&amp;stat=${currDisStat}&amp;seq=${currMaxSeq}&amp;addYn=N&amp;pageUrl=/dsdsm/dis/disStep">단계 상세</a>
	<a href="${pageContext.request.contextPath}/dis/getDisHisList.do?disNo=${currDisNo}">이력</a></p>
<c:if test="${hasRole == 'Y' && currDisStat != '230'}">
<form id="disSave" method="post" enctype="multipart/form-data" action="${pageContext.request.contextPath}/dis/disSave.json">
	<input type="hidden" name="currDisNo" value="${currDisNo}"><input type="hidden" name="currDisStat" value="${currDisStat}">
	<input type="hidden" name="currMaxSeq" value="${currMaxSeq}"><input type="hidden" name="matchYn" value="${matchYn}">
	<input type="hidden" name="disUsrId" value="${sessionScope.userInfo.userId}">
	<c:if test="${currDisStat == '150'}"><input type="hidden" name="addQaFileList" value="<c:forEach var='p' items='${disProd}' varStatus='s'>qaFile${p.code}${s.last ? '' : ','}</c:forEach>">
		<c:forEach var="p" items="${disProd}"><p><c:out value="${p.codeNm}"/> QA <input type="file" name="qaFile${p.code}" data-prod="${p.code}"></p></c:forEach>
		<c:forEach var="q" items="${disProdAtchList}"><input type="hidden" name="delQaFileId" value="${q.addFileId}" data-prod="${q.prodType}" disabled></c:forEach>
		<%-- the products whose file is chosen go up; a chosen product's earlier QA file is replaced --%>
		<script>
			document.getElementById('disSave').onsubmit = function () {
				var form = this, names = [];
				form.querySelectorAll('input[type=file][data-prod]').forEach(function (f) {
					if (!f.files.length) return;
					names.push(f.name);
					form.querySelectorAll('input[name=delQaFileId][data-prod="' + f.dataset.prod + '"]').forEach(function (d) { d.disabled = false; });
				});
				if (names.length) form.addQaFileList.value = names.join(',');
			};
		</script></c:if>
	<p><label>결과 <select name="examRstl"><option value="001">승인</option><option value="002">반려</option></select></label></p>
	<p><label>내용 <textarea name="examCont"></textarea></label></p>
	<c:if test="${currDisStat != '150'}"><p><input type="file" name="file"></p></c:if>
	<button type="submit">저장</button> <button type="submit" formaction="${pageContext.request.contextPath}/dis/disNextStep.json">${btnNm}</button>
</form>
</c:if>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
