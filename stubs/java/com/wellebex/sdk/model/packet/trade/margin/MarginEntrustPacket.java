package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet: a margin order of the special account (function 704: entrust
 * type "6" financing buy, "7" short sell); its answer carries the entrust number.
 */
public class MarginEntrustPacket extends RequestPacket {
	public MarginEntrustPacket() {
		super(112, 704);
	}

	public MarginEntrustPacket(byte[] data) {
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

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	/** The margin business, sent in the field the margin requests share. */
	public void setEntrustType(String value) {
		setParam("business_flag", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setRequestFlag(String value) {
		setParam("request_flag", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
