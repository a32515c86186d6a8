package com.wellebex.sdk.message.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet EntrustResultPacket: the answer to an order (function 302), its entrust number. */
public class EntrustResultPacket extends RequestPacket {
	public EntrustResultPacket() {
		super(103, 302);
	}

	public EntrustResultPacket(byte[] data) {
		super(data);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
