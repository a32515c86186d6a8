package com.wellebex.sdk.core.packet.model.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet StockCancelRequest: the cancel of an open order (function 304) by its entrust number. */
public class StockCancelRequest extends RequestPacket {
	public StockCancelRequest() {
		this(103, 304);
	}

	protected StockCancelRequest(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public StockCancelRequest(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
