package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet RepaymentRequest: the open stock-lending contracts of a stock (function 722); its answer carries the contract text.
 */
public class RepaymentRequest extends RequestPacket {
	public RepaymentRequest() {
		super(112, 722);
	}

	public RepaymentRequest(byte[] data) {
		super(data);
	}

	public void setMoneyType(String value) {
		setParam("money_type", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public String getContractInfo() {
		return getString("contract_info");
	}
}
