package com.wellebex.sdk.common.packet.biz.trade;

/**
 * Stands in for the maker's SDK packet SellEntrustRequest: a margin repayment of borrowed stock with held stock (function 708); its answer carries the entrust number.
 */
public class SellEntrustRequest extends StockOrderRequest {
	public SellEntrustRequest() {
		super(708);
	}

	public SellEntrustRequest(byte[] data) {
		super(data);
	}

	public void setLinkedAccount(String value) {
		setParam("link_stock_account", value);
	}

	public void setContractNo(String value) {
		setParam("compact_id", value);
	}
}
