package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the server's saving of a named account (function 9251): the account and password
 * are checked as a login checks them; the name is kept with the account.
 */
final class SavedAccount implements Server.Function {
	@Override
	public RequestPacket answer(RequestPacket request, Server server) {
		Account account = server.accounts.get(request.getString("account"));
		RequestPacket refused = Login.refusal(request, account);
		if (refused != null) {
			return refused;
		}
		server.accountNames.put(account.number, request.getString("account_name"));
		return Server.answerTo(request);
	}
}
