<%@ page contentType="text/javascript; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"%>
/* common script values of the pages */
var inetCmm = { contextPath: '${pageContext.request.contextPath}', userId: '${sessionScope.userInfo.userId}' };
