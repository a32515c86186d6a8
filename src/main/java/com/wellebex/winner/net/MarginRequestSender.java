package com.wellebex.winner.net;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.network.LoginSession;

/**
 * Sends the margin (credit) requests through the current LoginSession; the answer reaches the
 * handler as Message.obj, a ResponseMessage. Returns the request id. The boolean is not read.
 */
public final class MarginRequestSender {
	private MarginRequestSender() {
	}

	public static int send(RequestPacket packet, Handler handler, boolean flag) {
		return LoginSession.sendRequest(packet, handler);
	}
}
