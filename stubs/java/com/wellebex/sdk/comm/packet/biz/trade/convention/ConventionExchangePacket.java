package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: changes an agreed contract's amount and term; answers its serial number (function 9015). */
public class ConventionExchangePacket extends RequestPacket {
	public ConventionExchangePacket() {
		super(103, 9015);
	}

	public ConventionExchangePacket(byte[] data) {
		super(data);
	}

	public void setCode(String value) {
		setParam("precompact_id", value);
	}

	public void setAmount(String value) {
		setParam("compact_balance", value);
	}

	public void setDays(String value) {
		setParam("days", value);
	}

	public void setType(String value) {
		setParam("type", value);
	}

	public String getSerialNo() {
		return getString("serial_no");
	}
}
