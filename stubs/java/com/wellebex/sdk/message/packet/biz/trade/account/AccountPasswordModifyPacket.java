package com.wellebex.sdk.message.packet.biz.trade.account;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet AccountPasswordModifyPacket: a password change of a type-2 account (function 28018), with the fields of the stock one. */
public class AccountPasswordModifyPacket extends RequestPacket {
	public AccountPasswordModifyPacket() {
		super(111, 28018);
	}

	public AccountPasswordModifyPacket(byte[] data) {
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
