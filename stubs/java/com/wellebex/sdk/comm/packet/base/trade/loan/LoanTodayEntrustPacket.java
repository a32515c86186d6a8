package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: today's securities-lending orders (function 9055). */
public class LoanTodayEntrustPacket extends RequestPacket {
	public LoanTodayEntrustPacket() {
		super(103, 9055);
	}

	public LoanTodayEntrustPacket(byte[] data) {
		super(data);
	}
}
