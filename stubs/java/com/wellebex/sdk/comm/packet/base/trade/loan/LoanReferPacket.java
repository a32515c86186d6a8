package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: a renew (refer) request on a lending contract; answers the entrust number (function 9054). */
public class LoanReferPacket extends RequestPacket {
	public LoanReferPacket() {
		super(103, 9054);
	}

	public LoanReferPacket(byte[] data) {
		super(data);
	}

	public void setCompactId(String value) {
		setParam("compact_id", value);
	}

	public void setAmount(String value) {
		setParam("compact_amount", value);
	}

	public void setOppNo(String value) {
		setParam("opp_no", value);
	}

	public void setFlag(String value) {
		setParam("flag", value);
	}

	public void setRate(String value) {
		setParam("compact_rate", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
