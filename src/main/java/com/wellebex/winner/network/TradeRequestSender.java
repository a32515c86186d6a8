package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Sends the trade requests through the current LoginSession; the answer reaches the handler as
 * Message.obj, a ResponseMessage. Both forms return the request id. The boolean is not read.
 */
public final class TradeRequestSender {
	private TradeRequestSender() {
	}

	public static int sendRequest(RequestPacket packet, Handler handler, boolean flag) {
		return LoginSession.sendRequest(packet, handler);
	}

	public static int send(RequestPacket packet, Handler handler, boolean flag) {
		return LoginSession.sendRequest(packet, handler);
	}

	/** Queries the shareholder accounts (407) of the fund account into the current account. */
	public static int queryAccounts(String fundAccount, String queryType, boolean flag) {
		RequestPacket packet = new RequestPacket(103, 407);
		packet.setParam("fund_account", fundAccount);
		packet.setParam("query_type", queryType);
		return send(packet, new AccountQueryHandler(), flag);
	}
}
