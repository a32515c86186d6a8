package com.wellebex.protocol.core.request.packet.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet WithdrawPacket: the answer to a cancel (function 304), its entrust number. */
public class WithdrawPacket extends RequestPacket {
	public WithdrawPacket() {
		super(103, 304);
	}

	public WithdrawPacket(byte[] data) {
		super(data);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
