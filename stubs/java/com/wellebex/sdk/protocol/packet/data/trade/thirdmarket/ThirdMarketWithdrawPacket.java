package com.wellebex.sdk.protocol.packet.data.trade.thirdmarket;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK new-third-market packet (function 334): the cancel of an open order; its answer carries the entrust_no.
 */
public class ThirdMarketWithdrawPacket extends RequestPacket {
	public ThirdMarketWithdrawPacket() {
		super(103, 334);
	}

	public ThirdMarketWithdrawPacket(byte[] data) {
		super(data);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
