package com.wellebex.api.comm.packet.biz.margin.credit;

import com.wellebex.api.comm.packet.biz.margin.MarginRequestPacket;

/**
 * Stands in for the maker's API packet GuaranteeReturnPacket: returns collateral from the margin account to the
 * linked ordinary account (function 719).
 */
public class GuaranteeReturnPacket extends MarginRequestPacket {
	public GuaranteeReturnPacket() {
		super(719);
	}
}
