package com.wellebex.sdk.message.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet StockPasswordModifyPacket: a password change of a stock account (function 201): old, new and confirmed password and the password type; the answer's result_code. */
public class StockPasswordModifyPacket extends RequestPacket {
	public StockPasswordModifyPacket() {
		this(103, 201);
	}

	protected StockPasswordModifyPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public StockPasswordModifyPacket(byte[] data) {
		super(data);
	}

	public void setOldPassword(String value) {
		setParam("old_password", value);
	}

	public void setNewPassword(String value) {
		setParam("new_password", value);
	}

	public void setConfirmPassword(String value) {
		setParam("confirm_password", value);
	}

	public void setPasswordType(String value) {
		setParam("password_type", value);
	}

	public String getResultCode() {
		return getString("result_code");
	}
}
