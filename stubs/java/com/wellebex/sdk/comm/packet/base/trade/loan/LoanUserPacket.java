package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the securities-lending user's information (function 9058). */
public class LoanUserPacket extends RequestPacket {
	public LoanUserPacket() {
		super(103, 9058);
	}

	public LoanUserPacket(byte[] data) {
		super(data);
	}
}
