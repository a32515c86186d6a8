package com.wellebex.sdk.model.packet.trade.credit.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: cancels a lending order (function 9052). */
public class LoanWithdrawPacket extends RequestPacket {
	public LoanWithdrawPacket() {
		super(103, 9052);
	}

	public void setEntrustNo(String no) {
		setParam("entrust_no", no);
	}

	public void setAllotNo(String no) {
		setParam("allot_no", no);
	}
}
