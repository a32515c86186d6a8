package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet ContractQueryRequest: the amount of a stock that can go to repay its lending contracts (function 701); its rows carry enable_amount.
 */
public class ContractQueryRequest extends RequestPacket {
	public ContractQueryRequest() {
		super(112, 701);
	}

	public ContractQueryRequest(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setMoneyType(String value) {
		setParam("money_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
