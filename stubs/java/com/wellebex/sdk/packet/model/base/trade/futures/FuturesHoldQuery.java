package com.wellebex.sdk.packet.model.base.trade.futures;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK futures position query (subsystem 111, function 1503), narrowed
 * to one contract and exchange where they are set: rows of contract_code, entrust_bs and
 * enable_amount among others.
 */
public class FuturesHoldQuery extends RequestPacket {
	public FuturesHoldQuery() {
		super(111, 1503);
	}

	public void setContractCode(String code) {
		setParam("contract_code", code);
	}

	public void setExchangeType(String type) {
		setParam("exchange_type", type);
	}
}
