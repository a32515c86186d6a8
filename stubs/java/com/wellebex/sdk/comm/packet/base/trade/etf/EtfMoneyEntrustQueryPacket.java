package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the SDK's money-market ETF order query; query type "1" asks for the orders that can
 * still be cancelled, fund flag "1" for money funds (function 28529).
 */
public class EtfMoneyEntrustQueryPacket extends RequestPacket {
	public static final int FUNCTION_ID = 28529;

	public EtfMoneyEntrustQueryPacket() {
		super(103, FUNCTION_ID);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}

	public void setFundFlag(String value) {
		setParam("fund_flag", value);
	}
}
