package com.wellebex.sdk.core.packet.model.trade.entrust;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet CancelEntrustRequest: the cancel of an open order by exchange type and entrust number (function 304). */
public class CancelEntrustRequest extends RequestPacket {
	public CancelEntrustRequest() {
		super(103, 304);
	}

	public CancelEntrustRequest(byte[] data) {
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
