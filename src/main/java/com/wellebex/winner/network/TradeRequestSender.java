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
}
