package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the SDK's money-market ETF deal query (function 28530). */
public class EtfMoneyDealQueryPacket extends RequestPacket {
	public static final int FUNCTION_ID = 28530;

	public EtfMoneyDealQueryPacket() {
		super(103, FUNCTION_ID);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}
}
