package com.wellebex.sdk.message.packet.biz.customer;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet CustomerPasswordModifyPacket: a password change of a type-3 (customer) account (function 201), with the fields of the stock one and the plain password. */
public class CustomerPasswordModifyPacket extends RequestPacket {
	public CustomerPasswordModifyPacket() {
		super(112, 201);
	}

	public CustomerPasswordModifyPacket(byte[] data) {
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

	public void setPassword(String value) {
		setParam("password", value);
	}
}
