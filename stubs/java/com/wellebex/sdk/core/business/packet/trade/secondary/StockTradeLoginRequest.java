package com.wellebex.sdk.core.business.packet.trade.secondary;

import com.wellebex.sdk.comm.packet.trade.LoginPacket;

/**
 * Stands in for the maker's SDK login of a type-2 (futures) account (subsystem 111, function
 * 28017), request and answer.
 */
public class StockTradeLoginRequest extends LoginPacket {
	public StockTradeLoginRequest() {
		super(111);
		setFunctionId(28017);
	}
}
