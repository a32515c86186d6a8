package com.wellebex.sdk.message.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet QuoteQueryPacket: the security query (function 300) that answers the quote with the amount the holding allows. */
public class QuoteQueryPacket extends RequestPacket {
	public QuoteQueryPacket() {
		super(103, 300);
	}

	public QuoteQueryPacket(byte[] data) {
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

	/** The amount the holding allows (enable_amount), which the warrant screen shows. */
	public String getQuoteValue() {
		return getString("enable_amount");
	}
}
