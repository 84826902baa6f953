<% response.sendRedirect(request.getContextPath() + "/login/login.do"); %>
