package com.wellebex.sdk.core.packet.model.futures;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet FuturesCancelRequest: the cancel of an open order of a type-3 account (function 304). */
public class FuturesCancelRequest extends RequestPacket {
	public FuturesCancelRequest() {
		super(112, 304);
	}

	public FuturesCancelRequest(byte[] data) {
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
