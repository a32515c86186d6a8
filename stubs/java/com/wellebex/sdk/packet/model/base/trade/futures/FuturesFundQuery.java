package com.wellebex.sdk.packet.model.base.trade.futures;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK futures money query (subsystem 111, function 1508): one row of
 * the money type's balances (current_balance, enable_balance, frozen margin, risk degree).
 */
public class FuturesFundQuery extends RequestPacket {
	public FuturesFundQuery() {
		super(111, 1508);
	}

	public FuturesFundQuery(byte[] data) {
		super(data);
	}

	public void setMoneyType(String type) {
		setParam("money_type", type);
	}
}
