package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the SDK's money-market ETF order cancel (function 28528). */
public class EtfCancelPacket extends RequestPacket {
	public static final int FUNCTION_ID = 28528;

	public EtfCancelPacket() {
		super(103, FUNCTION_ID);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}
}
