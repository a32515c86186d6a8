package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: returns a lending contract early; answers the entrust number (function 9053). */
public class LoanAheadReturnPacket extends RequestPacket {
	public LoanAheadReturnPacket() {
		super(103, 9053);
	}

	public LoanAheadReturnPacket(byte[] data) {
		super(data);
	}

	public void setCompactId(String value) {
		setParam("compact_id", value);
	}

	public void setReturnDate(String value) {
		setParam("return_date", value);
	}

	public void setReason(String value) {
		setParam("reason", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setRate(String value) {
		setParam("compact_rate", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setAmount(String value) {
		setParam("compact_amount", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
