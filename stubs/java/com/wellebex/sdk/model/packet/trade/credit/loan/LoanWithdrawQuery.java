package com.wellebex.sdk.model.packet.trade.credit.loan;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: the lending orders, request_flag "1" the cancellable ones (function 9055). */
public class LoanWithdrawQuery extends RequestPacket {
	public LoanWithdrawQuery() {
		super(103, 9055);
	}

	public void setRequestFlag(String flag) {
		setParam("request_flag", flag);
	}
}
