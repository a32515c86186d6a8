package com.wellebex.sdk.packet.model.base.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK combined quote request (function 1040): the sub-requests travel
 * as rows (their function id in "function", then their fields); the answer has one row per
 * sub-request with all of its code's quote fields, which RealtimeQuotePacket reads.
 */
public class QuoteComboPacket extends RequestPacket {
	public QuoteComboPacket() {
		super(0, 1040);
	}

	public void addSubPacket(RequestPacket packet) {
		addRow();
		setParam("function", String.valueOf(packet.getFunctionId()));
		setParam("code", packet.getString("code"));
		setParam("code_type", packet.getString("code_type"));
	}
}
