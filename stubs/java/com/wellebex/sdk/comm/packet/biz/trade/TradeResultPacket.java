package com.wellebex.sdk.comm.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet TradeResultPacket: the answer to an order, with its entrust number. */
public class TradeResultPacket extends RequestPacket {
	public TradeResultPacket(byte[] data) {
		super(data);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
