package com.wellebex.sdk.core.packet.model.futures;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK futures cancel request (subsystem 111, function 1005): withdraws
 * the open order with the entrust number.
 */
public class FuturesCancelRequest extends RequestPacket {
	public FuturesCancelRequest() {
		super(111, 1005);
	}

	public void setEntrustNo(String entrustNo) {
		setParam("entrust_no", entrustNo);
	}

	public void setExchangeType(String type) {
		setParam("exchange_type", type);
	}

	public void setStockAccount(String account) {
		setParam("stock_account", account);
	}
}
