package com.wellebex.sdk.comm.packet.table.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet FundQueryPacket: the account's money by money type (function 405). */
public class FundQueryPacket extends RequestPacket {
	public FundQueryPacket() {
		super(103, 405);
	}

	public FundQueryPacket(byte[] data) {
		super(data);
	}
}
