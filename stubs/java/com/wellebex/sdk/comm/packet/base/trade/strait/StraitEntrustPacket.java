package com.wellebex.sdk.comm.packet.base.trade.strait;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1004): an order: reason "1" opens (订立), "2" closes (转让); its answer carries the new entrust_no.
 */
public class StraitEntrustPacket extends StraitOrderPacket {
	public StraitEntrustPacket() {
		super(1004);
	}

	public StraitEntrustPacket(byte[] data) {
		super(data);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
