package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the largest amount a margin order of the entrust type can take (function 702). */
public class MarginMaxBuyQuery extends RequestPacket {
	public MarginMaxBuyQuery() {
		super(112, 702);
	}

	public MarginMaxBuyQuery(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	/** The margin business, sent in the field the margin requests share. */
	public void setEntrustType(String value) {
		setParam("business_flag", value);
	}

	public void setRequestFlag(String value) {
		setParam("request_flag", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
