package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the server's agreement signing of a holder account (account_key "exchangeType,
 * stockAccount"): 264 the risk-warning agreement, 262 the delisting risk agreement. A holder
 * account of the client signs (sign_flag "0"); any other is refused (sign_flag "1" with a message).
 */
final class Agreement implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Book book = Book.of(request, server);
		if (book == null) {
			return Server.error(request, -60, "未登录");
		}
		String[] key = String.valueOf(request.getString("account_key")).split(",", -1);
		RequestPacket answer = Server.answerTo(request);
		boolean own = key.length == 2 && key[1].equals(book.holder(key[0]));
		answer.setParam("sign_flag", own ? "0" : "1");
		answer.setParam("message", own ? "" : "股东账号不属于本客户，不能签署协议");
		return answer;
	}
}
