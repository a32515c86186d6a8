package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.util.Random;

/**
 * Stands in for the server's login verification code (function 9250): makes a six-digit code for
 * the account, kept in the server's state (the holder would receive it by SMS); a login that
 * sends "verify_code" is checked against it.
 */
final class VerifyCode implements Server.Function {
	private final Random random = new Random();

	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		String account = request.getString("account");
		if (!server.accounts.containsKey(account)) {
			return Server.error(request, -51, "账号不存在");
		}
		server.verifyCodes.put(account, String.format("%06d", random.nextInt(1000000)));
		return Server.answerTo(request);
	}
}
