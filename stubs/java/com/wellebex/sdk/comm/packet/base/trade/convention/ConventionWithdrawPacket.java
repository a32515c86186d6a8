package com.wellebex.sdk.comm.packet.base.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: cancels an agreed-term application (function 9017). */
public class ConventionWithdrawPacket extends RequestPacket {
	public ConventionWithdrawPacket() {
		super(103, 9017);
	}

	public void setPreapplyId(String id) {
		setParam("preapply_id", id);
	}
}
