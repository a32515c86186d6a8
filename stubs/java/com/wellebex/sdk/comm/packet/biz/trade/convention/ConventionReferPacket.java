package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: a refer request on an agreed contract; answers its serial number (function 9012). */
public class ConventionReferPacket extends RequestPacket {
	public ConventionReferPacket() {
		super(103, 9012);
	}

	public ConventionReferPacket(byte[] data) {
		super(data);
	}

	public void setCode(String value) {
		setParam("cashcompact_id", value);
	}

	public void setAmount(String value) {
		setParam("compact_balance", value);
	}

	public String getSerialNo() {
		return getString("serial_no");
	}
}
