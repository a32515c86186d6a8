package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.sdk.packet.model.base.trade.futures.FuturesEntrustPacket;
import com.wellebex.winner.application.hsactivity.trade.ThirdTestSupport;
import com.wellebex.winner.model.StockInfo;

/** What the futures tests add to the shared trade test support: the futures login and placing an order. */
final class FuturesTestSupport extends ThirdTestSupport {
	private FuturesTestSupport() {
	}

	/** Logs the seeded futures account (50000001) in through the trade login (1-21-1). */
	public static void login() {
		login(new Intent());
	}

	/** The same, with the login's extras (next_activity_id: the page it goes on to); returns the login page. */
	static Activity login(Intent intent) {
		return login("50000001", "555555", intent);
	}

	static Intent contract(String code, String name) {
		StockInfo contract = new StockInfo(code, 16384);
		contract.setName(name);
		return new Intent().putExtra("stock_key", contract);
	}

	/** Sends an order for the logged-in account; returns its entrust number. */
	static String order(String code, String bs, String direction, String price, String amount) {
		FuturesEntrustPacket order = new FuturesEntrustPacket();
		order.setContractCode(code);
		order.setEntrustBs(bs);
		order.setFuturesDirection(direction);
		order.setHedgeType("0");
		order.setEntrustPrice(price);
		order.setEntrustAmount(amount);
		return new FuturesEntrustPacket(send(order).toBytes()).getEntrustNo();
	}
}
