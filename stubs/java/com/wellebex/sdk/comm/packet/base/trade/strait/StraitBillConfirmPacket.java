package com.wellebex.sdk.comm.packet.base.trade.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait packet (subsystem 118, function 1008): the confirmation of the statement, at its date and time.
 */
public class StraitBillConfirmPacket extends RequestPacket {
	public StraitBillConfirmPacket() {
		super(118, 1008);
	}

	public StraitBillConfirmPacket(byte[] data) {
		super(data);
	}

	public void setConfirmDate(String value) {
		setParam("confirm_date", value);
	}

	public void setConfirmTime(String value) {
		setParam("confirm_time", value);
	}
}
