package com.wellebex.protocol.core.request.packet.extended;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet ExtendedWithdrawPacket: the answer to a cancel of an extended or type-3 account (function 304), its entrust number. */
public class ExtendedWithdrawPacket extends RequestPacket {
	public ExtendedWithdrawPacket() {
		super(103, 304);
	}

	public ExtendedWithdrawPacket(byte[] data) {
		super(data);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
