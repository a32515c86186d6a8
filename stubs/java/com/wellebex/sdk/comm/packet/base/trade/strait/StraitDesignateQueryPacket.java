package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 28397): the position details that a designated close may name.
 */
public class StraitDesignateQueryPacket extends RequestPacket {
	public StraitDesignateQueryPacket() {
		super(118, 28397);
	}

	public StraitDesignateQueryPacket(byte[] data) {
		super(data);
	}

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}
}
