package com.wellebex.winner.net;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.winner.network.LoginSession;

/**
 * Requests for the server's files.
 */
public final class NetClient {
	private NetClient() {
	}

	/** Asks for the server's file of that name (function 303); the answer carries its text. */
	public static void sendRequest(String fileName, Handler handler) {
		RequestPacket packet = new RequestPacket(0, 303);
		packet.setParam("file_name", fileName);
		LoginSession.send(packet, handler);
	}
}
