package com.wellebex.sdk.message.packet.biz.customer;

import com.wellebex.sdk.message.packet.biz.trade.securities.StockPasswordModifyPacket;

/** Stands in for the maker's SDK packet CustomerPasswordModifyPacket: StockPasswordModifyPacket's password change for a type-3 (customer) account (subsystem 112, function 201), with the plain password. */
public class CustomerPasswordModifyPacket extends StockPasswordModifyPacket {
	public CustomerPasswordModifyPacket() {
		super(112, 201);
	}

	public CustomerPasswordModifyPacket(byte[] data) {
		super(data);
	}

	public void setPassword(String value) {
		setParam("password", value);
	}
}
