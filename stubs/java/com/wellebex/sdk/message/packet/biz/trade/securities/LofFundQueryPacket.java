package com.wellebex.sdk.message.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet LofFundQueryPacket: the answer of an LOF fund query (301): the purchase upper limit. */
public class LofFundQueryPacket extends RequestPacket {
	public LofFundQueryPacket(byte[] data) {
		super(data);
	}

	public String getLimitValue() {
		return getString("max_balance");
	}
}
