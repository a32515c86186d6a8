package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1510): the contracts with their units.
 */
public class StraitContractQueryPacket extends RequestPacket {
	public StraitContractQueryPacket() {
		super(118, 1510);
	}

	public StraitContractQueryPacket(byte[] data) {
		super(data);
	}

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}
}
