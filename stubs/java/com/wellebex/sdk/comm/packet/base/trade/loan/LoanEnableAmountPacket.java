package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the amount of a code that may be lent (function 9050). */
public class LoanEnableAmountPacket extends RequestPacket {
	public LoanEnableAmountPacket() {
		super(103, 9050);
	}

	public LoanEnableAmountPacket(byte[] data) {
		super(data);
	}

	public void setCode(String value) {
		setParam("stock_code", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
