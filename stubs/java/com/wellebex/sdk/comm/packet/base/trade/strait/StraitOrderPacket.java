package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for what the maker's SDK strait order packets share (subsystem 118): the contract,
 * direction, price, reason and property of an order.
 */
public class StraitOrderPacket extends RequestPacket {
	public StraitOrderPacket(int functionId) {
		super(118, functionId);
	}

	public StraitOrderPacket(byte[] data) {
		super(data);
	}

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}

	public void setContractCode(String value) {
		setParam("contract_code", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustReason(String value) {
		setParam("entrust_reason", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}
}
