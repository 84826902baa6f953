<%@ page contentType="application/json; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"%>
<%-- the summaries as JSON: tree, result and msg of the model --%>
<%
	java.util.Map<String, Object> data = new java.util.LinkedHashMap<String, Object>();
	for (String name : new String[] {"tree", "result", "msg"}) {
		data.put(name, request.getAttribute(name));
	}
	out.print(new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(data));
%>
