package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the lending rate for a code and term (function 9003). */
public class LoanRateQueryPacket extends RequestPacket {
	public LoanRateQueryPacket() {
		super(103, 9003);
	}

	public LoanRateQueryPacket(byte[] data) {
		super(data);
	}

	public void setQueryKind(String value) {
		setParam("query_kind", value);
	}

	public void setQueryMode(String value) {
		setParam("query_mode", value);
	}

	public void setTerm(String value) {
		setParam("term", value);
	}

	public void setCode(String value) {
		setParam("stock_code", value);
	}

	public String getRate() {
		return getString("year_rate");
	}
}
