package com.wellebex.sdk.common.packet.biz.trade;

/**
 * Stands in for the maker's SDK packet BuyEntrustRequest: an ordinary buy order (function 302); its answer carries the entrust number.
 */
public class BuyEntrustRequest extends StockOrderRequest {
	public BuyEntrustRequest() {
		super(302);
	}

	public BuyEntrustRequest(byte[] data) {
		super(data);
	}

	public void setSpecialFlag(String value) {
		setParam("special_flag", value);
	}
}
