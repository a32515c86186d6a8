package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Sends the trade queries of the order pages through the current LoginSession, with the logged-in
 * account filled in; the answer reaches the handler as Message.obj, a ResponseMessage. The boolean
 * is not read.
 */
public final class RequestAPI {
	private RequestAPI() {
	}

	public static int sendRequest(RequestPacket packet, Handler handler, boolean flag) {
		fillAccountInfo(packet);
		return LoginSession.sendRequest(packet, handler);
	}

	/** Fills the logged-in account's fund account and password into the request. */
	public static void fillAccountInfo(RequestPacket packet) {
		TradeRequestSender.prepareRequest(packet);
	}
}
