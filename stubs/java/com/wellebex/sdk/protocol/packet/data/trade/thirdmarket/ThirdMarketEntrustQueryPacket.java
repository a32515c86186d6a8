package com.wellebex.sdk.protocol.packet.data.trade.thirdmarket;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK new-third-market packet (function 333): the orders of the account; query_type "1" asks for those that can be cancelled.
 */
public class ThirdMarketEntrustQueryPacket extends RequestPacket {
	public ThirdMarketEntrustQueryPacket() {
		super(103, 333);
	}

	public ThirdMarketEntrustQueryPacket(byte[] data) {
		super(data);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setQueryMode(String value) {
		setParam("query_mode", value);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getAgreementNo() {
		return getString("agreement_no");
	}
}
