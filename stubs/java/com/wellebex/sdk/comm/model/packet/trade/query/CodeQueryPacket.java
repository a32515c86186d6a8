package com.wellebex.sdk.comm.model.packet.trade.query;

import com.wellebex.sdk.comm.model.packet.TradeMessage;

/** Stands in for the maker's SDK packet CodeQueryPacket of the trade queries: the posted quotes of a trade type on a code (function 6177). */
public class CodeQueryPacket extends TradeMessage {
	public CodeQueryPacket() {
		super(103, 6177);
	}

	public void setTransType(String value) {
		setParam("trans_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}
}
