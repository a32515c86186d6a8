package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the agreed-term rate for a contract type (0 financing, 1 borrowing) and term (function 9003). */
public class ConventionRateQuery extends RequestPacket {
	public ConventionRateQuery() {
		super(103, 9003);
	}

	public ConventionRateQuery(byte[] data) {
		super(data);
	}

	public void setCompactType(String value) {
		setParam("compact_type", value);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}

	public void setDays(String value) {
		setParam("days", value);
	}

	public void setCode(String value) {
		setParam("stock_code", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public String getRate() {
		return getString("year_rate");
	}
}
