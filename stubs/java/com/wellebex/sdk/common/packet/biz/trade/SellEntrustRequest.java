package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet SellEntrustRequest: a margin repayment of borrowed stock with held stock (function 708); its answer carries the entrust number.
 */
public class SellEntrustRequest extends RequestPacket {
	public SellEntrustRequest() {
		super(112, 708);
	}

	public SellEntrustRequest(byte[] data) {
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

	public void setLinkedAccount(String value) {
		setParam("link_stock_account", value);
	}

	public void setContractNo(String value) {
		setParam("compact_id", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
