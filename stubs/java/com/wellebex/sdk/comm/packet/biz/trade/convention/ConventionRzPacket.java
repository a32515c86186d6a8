package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: an agreed-term financing application; answers its serial number (function 9013). */
public class ConventionRzPacket extends RequestPacket {
	public ConventionRzPacket() {
		super(103, 9013);
	}

	public ConventionRzPacket(byte[] data) {
		super(data);
	}

	public void setDays(String value) {
		setParam("days", value);
	}

	public void setType(String value) {
		setParam("type", value);
	}

	public void setAmount(String value) {
		setParam("balance", value);
	}

	public void setMoneyType(String value) {
		setParam("money_type", value);
	}

	public void setStartDate(String value) {
		setParam("start_date", value);
	}

	public void setEndDate(String value) {
		setParam("end_date", value);
	}

	public String getSerialNo() {
		return getString("serial_no");
	}
}
