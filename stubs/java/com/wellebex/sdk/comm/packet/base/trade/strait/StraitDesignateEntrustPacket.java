package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 28398): a designated close of one position detail; its answer carries the new entrust_no.
 */
public class StraitDesignateEntrustPacket extends StraitEntrustPacket {
	public StraitDesignateEntrustPacket() {
		super();
		setFunctionId(28398);
	}

	public StraitDesignateEntrustPacket(byte[] data) {
		super(data);
	}

	public void setPositionDetailNo(String value) {
		setParam("position_detail_no", value);
	}
}
