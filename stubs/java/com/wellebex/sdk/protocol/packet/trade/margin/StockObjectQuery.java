package com.wellebex.sdk.protocol.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet StockObjectQuery: the securities eligible for lending (function 716), paged, optionally by code.
 */
public class StockObjectQuery extends RequestPacket {
	public StockObjectQuery() {
		super(112, 716);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}
}
