package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the server's trade login (function ids 200 and 28017): checks the fields
 * "account" and "password" against the accounts, and a "verify_code" sent against the code made for the account (VerifyCode) and answers the account's row, or an error;
 * the account is then the logged-in one.
 */
final class Login implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Account account = server.accounts.get(request.getString("account"));
		RequestPacket refused = refusal(request, account);
		if (refused != null) {
			return refused;
		}
		String code = request.getString("verify_code");
		if (code != null && !code.isEmpty() && !code.equals(server.verifyCodes.remove(account.number))) {
			return Server.error(request, -53, "验证码错误");
		}
		server.loggedIn = account;
		RequestPacket answer = Server.answerTo(request);
		answer.setParam("fund_account", account.number);
		answer.setParam("client_id", account.number);
		answer.setParam("client_name", account.name);
		answer.setParam("client_type", account.clientType);
		answer.setParam("client_rights", account.rights);
		answer.setParam("branch_no", account.branch);
		return answer;
	}

	/** The error for an unknown account or a wrong "password", else null (the saving of an account checks the same). */
	static RequestPacket refusal(RequestPacket request, Account account) {
		if (account == null) {
			return Server.error(request, -51, "账号不存在");
		}
		if (!account.password.equals(request.getString("password"))) {
			return Server.error(request, -52, "密码错误");
		}
		return null;
	}
}
