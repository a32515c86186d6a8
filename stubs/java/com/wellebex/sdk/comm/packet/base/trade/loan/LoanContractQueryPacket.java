package com.wellebex.sdk.comm.packet.base.trade.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the securities-lending contracts (function 9056). */
public class LoanContractQueryPacket extends RequestPacket {
	public LoanContractQueryPacket() {
		super(103, 9056);
	}

	public LoanContractQueryPacket(byte[] data) {
		super(data);
	}
}
