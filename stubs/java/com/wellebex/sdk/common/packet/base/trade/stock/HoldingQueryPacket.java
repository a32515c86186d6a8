package com.wellebex.sdk.common.packet.base.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet HoldingQueryPacket: a security's quote with the amount the holding allows to sell (function 300). */
public class HoldingQueryPacket extends RequestPacket {
	public HoldingQueryPacket() {
		super(103, 300);
	}

	public HoldingQueryPacket(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	/** The exchange rate of a foreign-currency answer; empty for yuan. */
	public String getRate() {
		return getString("rate");
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public String getStockAccount() {
		return getString("stock_account");
	}
}
