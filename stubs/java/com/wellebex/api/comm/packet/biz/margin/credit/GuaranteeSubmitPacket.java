package com.wellebex.api.comm.packet.biz.margin.credit;

import com.wellebex.api.comm.packet.biz.margin.MarginRequestPacket;

/**
 * Stands in for the maker's API packet GuaranteeSubmitPacket: submits collateral from the linked ordinary
 * account to the margin account (function 718).
 */
public class GuaranteeSubmitPacket extends MarginRequestPacket {
	public GuaranteeSubmitPacket() {
		super(718);
	}
}
