package com.wellebex.protocol.comm.packet.biz.login;

import com.wellebex.sdk.comm.packet.trade.LoginPacket;

/**
 * Stands in for the maker's card-number login packet: the trade login (subsystem 103, function
 * 200) with the card's account number and password.
 */
public class CardLoginPacket extends LoginPacket {
	public CardLoginPacket() {
		super(103);
	}

	public CardLoginPacket(byte[] data) {
		super(data);
	}
}
