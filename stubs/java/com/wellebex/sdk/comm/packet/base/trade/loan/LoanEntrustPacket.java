package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: a securities lending order; answers its entrust number (function 9051). */
public class LoanEntrustPacket extends RequestPacket {
	public LoanEntrustPacket() {
		super(103, 9051);
	}

	public LoanEntrustPacket(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setRate(String value) {
		setParam("compact_rate", value);
	}

	public void setAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public void setTerm(String value) {
		setParam("term", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
