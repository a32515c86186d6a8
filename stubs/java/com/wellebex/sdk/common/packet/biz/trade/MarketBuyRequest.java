package com.wellebex.sdk.common.packet.biz.trade;

/**
 * Stands in for the maker's SDK packet MarketBuyRequest: a margin order (function 704: business flag "6" financing buy, "7" short sell); its answer carries the entrust number.
 */
public class MarketBuyRequest extends StockOrderRequest {
	public MarketBuyRequest() {
		super(704);
	}

	public MarketBuyRequest(byte[] data) {
		super(data);
	}

	public void setBusinessFlag(String value) {
		setParam("business_flag", value);
	}
}
