package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: today's securities-lending deals (function 9057). */
public class LoanTodayDealPacket extends RequestPacket {
	public LoanTodayDealPacket() {
		super(103, 9057);
	}

	public LoanTodayDealPacket(byte[] data) {
		super(data);
	}
}
