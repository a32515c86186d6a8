package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: returns (part of) an agreed contract; answers its serial number (function 9016). */
public class ConventionReturnPacket extends RequestPacket {
	public ConventionReturnPacket() {
		super(103, 9016);
	}

	public ConventionReturnPacket(byte[] data) {
		super(data);
	}

	public void setCode(String value) {
		setParam("compact_id", value);
	}

	public void setAmount(String value) {
		setParam("compact_balance", value);
	}

	public String getSerialNo() {
		return getString("serial_no");
	}
}
