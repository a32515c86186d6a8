package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the server's password change (function ids 201 and 28018): checks old_password,
 * then sets new_password as the trade (login) password for password_type "2", the fund password for
 * "1"; "3" (communication password) is accepted and kept nowhere. The change is seen at the next
 * login. The answer's result_code is "0".
 */
final class PasswordChange implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		String type = request.getString("password_type");
		String newPassword = request.getString("new_password");
		if (newPassword == null || newPassword.isEmpty()) {
			return Server.error(request, -81, "新密码不能为空");
		}
		if ("1".equals(type)) {
			if (!book.fundPassword.equals(request.getString("old_password"))) {
				return Server.error(request, -80, "原密码错误");
			}
			book.fundPassword = newPassword;
		} else if (!book.account.password.equals(request.getString("old_password"))) {
			return Server.error(request, -80, "原密码错误");
		} else if ("2".equals(type)) {
			book.account.password = newPassword;
		}
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("result_code", "0");
		return answer;
	}
}
