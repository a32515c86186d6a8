package com.wellebex.protocol.core.request.packet.extended;

import com.wellebex.protocol.core.request.packet.trade.stock.LofEntrustRequest;

/** Stands in for the maker's SDK packet ExtendedEntrustPacket: LofEntrustRequest's order (function 302) for an extended account. */
public class ExtendedEntrustPacket extends LofEntrustRequest {
	public ExtendedEntrustPacket() {
	}

	public ExtendedEntrustPacket(byte[] data) {
		super(data);
	}
}
