package com.wellebex.sdk.protocol.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet FinanceObjectQuery: the securities eligible for financing (function 715), paged, optionally by code.
 */
public class FinanceObjectQuery extends RequestPacket {
	public FinanceObjectQuery() {
		super(112, 715);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}
}
