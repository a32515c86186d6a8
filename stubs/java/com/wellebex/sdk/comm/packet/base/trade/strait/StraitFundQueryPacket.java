package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1508): the money of the strait account.
 */
public class StraitFundQueryPacket extends RequestPacket {
	public StraitFundQueryPacket() {
		super(118, 1508);
	}

	public StraitFundQueryPacket(byte[] data) {
		super(data);
	}

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}
}
