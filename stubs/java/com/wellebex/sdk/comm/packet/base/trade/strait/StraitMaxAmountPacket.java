package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1003): the largest amount an order of the contract, direction and price can have.
 */
public class StraitMaxAmountPacket extends RequestPacket {
	public StraitMaxAmountPacket() {
		super(118, 1003);
	}

	public StraitMaxAmountPacket(byte[] data) {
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

	public String getMaxAmount() {
		return getString("max_amount");
	}
}
