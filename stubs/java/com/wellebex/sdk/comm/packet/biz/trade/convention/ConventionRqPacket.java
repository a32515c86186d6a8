package com.wellebex.sdk.comm.packet.biz.trade.convention;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet: an agreed-term stock borrowing application; answers its serial number (function 9014). */
public class ConventionRqPacket extends RequestPacket {
	public ConventionRqPacket() {
		super(103, 9014);
	}

	public ConventionRqPacket(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setCode(String value) {
		setParam("stock_code", value);
	}

	public void setDays(String value) {
		setParam("days", value);
	}

	public void setType(String value) {
		setParam("type", value);
	}

	public void setAmount(String value) {
		setParam("amount", value);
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
