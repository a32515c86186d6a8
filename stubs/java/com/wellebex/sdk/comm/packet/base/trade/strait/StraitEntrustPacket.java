package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1004): an order: reason "1" opens (订立), "2" closes (转让); its answer carries the new entrust_no.
 */
public class StraitEntrustPacket extends RequestPacket {
	public StraitEntrustPacket() {
		super(118, 1004);
	}

	public StraitEntrustPacket(byte[] data) {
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

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
