package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;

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

	/** Looks a security up by its code (function 217); the type says what kind of code is asked. */
	public static int queryCode(Handler handler, int type, String code) {
		CodeQueryPacket packet = new CodeQueryPacket();
		packet.setStockCode(code);
		packet.setParam("query_type", String.valueOf(type));
		return sendRequest(packet, handler, false);
	}

	/** Asks the holder accounts of the logged-in account (function 407). */
	public static int requestAccountInfo(Handler handler, int type) {
		ShareholderAccountQueryPacket packet = new ShareholderAccountQueryPacket();
		packet.setParam("query_type", String.valueOf(type));
		return sendRequest(packet, handler, false);
	}
}
