package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet MarketBuyRequest: a margin order (function 704: business flag "6" financing buy, "7" short sell); its answer carries the entrust number.
 */
public class MarketBuyRequest extends RequestPacket {
	public MarketBuyRequest() {
		super(112, 704);
	}

	public MarketBuyRequest(byte[] data) {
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

	public void setAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setBusinessFlag(String value) {
		setParam("business_flag", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
