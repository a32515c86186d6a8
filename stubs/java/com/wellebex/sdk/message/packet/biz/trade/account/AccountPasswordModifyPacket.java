package com.wellebex.sdk.message.packet.biz.trade.account;

import com.wellebex.sdk.message.packet.biz.trade.securities.StockPasswordModifyPacket;

/** Stands in for the maker's SDK packet AccountPasswordModifyPacket: StockPasswordModifyPacket's password change for a type-2 account (subsystem 111, function 28018). */
public class AccountPasswordModifyPacket extends StockPasswordModifyPacket {
	public AccountPasswordModifyPacket() {
		super(111, 28018);
	}

	public AccountPasswordModifyPacket(byte[] data) {
		super(data);
	}
}
