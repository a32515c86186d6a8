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

	/** The futures account's trade code per exchange (111/1501): rows exchange_type, stock_account. */
	public static int queryStockAccounts(Handler handler) {
		return send(new RequestPacket(111, 1501), handler, false);
	}

	/** The futures contracts (111/1500): code, name, exchange. */
	public static int sendFuturesQuery(Handler handler) {
		return send(new RequestPacket(111, 1500), handler, false);
	}

	/** Today's futures orders (111/1504). */
	public static int queryFuturesEntrusts(Handler handler) {
		return send(new RequestPacket(111, 1504), handler, false);
	}

	/** The futures positions (111/1503). */
	public static int queryFuturesPositions(Handler handler) {
		return send(new RequestPacket(111, 1503), handler, false);
	}
}
