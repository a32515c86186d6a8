package com.wellebex.sdk.core.packet.base.trade.protocol;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet ProtocolListQuery: the posted protocol quotes of the trade types (by commas, e.g. "MB,MS") of an exchange (function 6177). */
public class ProtocolListQuery extends RequestPacket {
	public ProtocolListQuery() {
		super(103, 6177);
	}

	public ProtocolListQuery(byte[] data) {
		super(data);
	}

	public void setTransType(String value) {
		setParam("trans_type", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}
}
