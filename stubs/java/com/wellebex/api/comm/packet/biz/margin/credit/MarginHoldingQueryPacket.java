package com.wellebex.api.comm.packet.biz.margin.credit;

import com.wellebex.api.comm.packet.biz.margin.MarginRequestPacket;

/**
 * Stands in for the maker's API packet MarginHoldingQueryPacket: the holdings of the ordinary account linked to
 * the margin account, which can go in as collateral (function 723).
 */
public class MarginHoldingQueryPacket extends MarginRequestPacket {
	public MarginHoldingQueryPacket() {
		super(723);
	}

	public MarginHoldingQueryPacket(byte[] data) {
		super(data);
	}
}
