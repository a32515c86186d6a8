package com.wellebex.sdk.protocol.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet StockDebitDetailQuery: the stock-lending contracts (function 706), optionally by date.
 */
public class StockDebitDetailQuery extends RequestPacket {
	public StockDebitDetailQuery() {
		super(112, 706);
	}

	public void setBeginDate(String value) {
		setParam("begin_date", value);
	}

	public void setEndDate(String value) {
		setParam("end_date", value);
	}
}
