package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the SDK's ETF order query; query type "1" asks for the orders that can still be
 * cancelled (function 7723).
 */
public class EtfEntrustQueryPacket extends RequestPacket {
	public static final int FUNCTION_ID = 7723;

	public EtfEntrustQueryPacket() {
		super(103, FUNCTION_ID);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}
}
