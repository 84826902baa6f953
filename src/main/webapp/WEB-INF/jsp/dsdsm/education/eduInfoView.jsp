<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>교육 정보</title></head>
<body>
<h1>교육 정보</h1>
<dl id="detail"></dl>
<script>
	fetch('${pageContext.request.contextPath}/cmm/getCmmJsonDetail.do?sqlGbn=BbsService.selectNoticeDtl&sid=${sid}').then(function (r) { return r.json(); }).then(function (d) {
		(d.detail || []).forEach(function (row) {
			['ntSubj', 'usrNm', 'regDt', 'ntCont'].forEach(function (k) {
				var dd = document.createElement('dd'); dd.textContent = row[k] == null ? '' : row[k]; document.getElementById('detail').appendChild(dd);
			});
		});
	});
</script>
<p><a href="${pageContext.request.contextPath}/main/main.do">메인</a></p>
</body>
</html>
