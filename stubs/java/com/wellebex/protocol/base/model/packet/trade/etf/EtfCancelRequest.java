package com.wellebex.protocol.base.model.packet.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the protocol library's ETF order cancel (function 7711). */
public class EtfCancelRequest extends RequestPacket {
	public static final int FUNCTION_ID = 7711;

	public EtfCancelRequest() {
		this(FUNCTION_ID);
	}

	protected EtfCancelRequest(int functionId) {
		super(103, functionId);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public void setEtfCodeType(String value) {
		setParam("etfcode_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}
}
