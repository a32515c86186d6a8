package com.wellebex.sdk.comm.packet.table.trade.query;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet AmountQueryPacket: the amount of a security that can be sold (function 300). */
public class AmountQueryPacket extends RequestPacket {
	public AmountQueryPacket() {
		super(103, 300);
	}

	public AmountQueryPacket(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
