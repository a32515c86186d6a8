package com.wellebex.sdk.comm.packet.base.trade.bond;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet BondAmountQuery: the answer of a repo amount query (300): the amount that can be ordered. */
public class BondAmountQuery extends RequestPacket {
	public BondAmountQuery(byte[] data) {
		super(data);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
