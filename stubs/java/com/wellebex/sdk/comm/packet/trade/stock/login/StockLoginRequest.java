package com.wellebex.sdk.comm.packet.trade.stock.login;

import com.wellebex.sdk.comm.packet.trade.LoginPacket;

/**
 * Stands in for the maker's SDK stock account login (subsystem 103, function 200), request and
 * answer.
 */
public class StockLoginRequest extends LoginPacket {
	public StockLoginRequest() {
		super(103);
	}

	public StockLoginRequest(byte[] data) {
		super(data);
	}
}
