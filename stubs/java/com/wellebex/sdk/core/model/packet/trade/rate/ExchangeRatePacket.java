package com.wellebex.sdk.core.model.packet.trade.rate;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet ExchangeRatePacket: the exchange's rate between a money type and the one it is changed into (function 28368). */
public class ExchangeRatePacket extends RequestPacket {
	public ExchangeRatePacket() {
		super(103, 28368);
	}

	public ExchangeRatePacket(byte[] data) {
		super(data);
	}

	public void setMoneyType(String value) {
		setParam("money_type", value);
	}

	public void setExchangeMoneyType(String value) {
		setParam("exchange_money_type", value);
	}

	public int getRecordCount() {
		return getRowCount();
	}

	public String getCurrencyCode() {
		return getString("money_type");
	}

	public String getBuyPrice() {
		return getString("buy_rate");
	}

	public String getSellPrice() {
		return getString("sale_rate");
	}
}
