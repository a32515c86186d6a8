package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1005): the cancel of an open order.
 */
public class StraitWithdrawPacket extends RequestPacket {
	public StraitWithdrawPacket() {
		super(118, 1005);
	}

	public StraitWithdrawPacket(byte[] data) {
		super(data);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}
}
