<%@ page contentType="application/json; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"%>
<% Object message = request.getAttribute("MESSAGE"); %>
{"result":"error","MESSAGE":"<%= message == null ? "" : String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"") %>"}
