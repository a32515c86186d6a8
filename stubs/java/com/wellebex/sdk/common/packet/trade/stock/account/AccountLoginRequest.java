package com.wellebex.sdk.common.packet.trade.stock.account;

import com.wellebex.sdk.comm.packet.trade.LoginPacket;

/**
 * Stands in for the maker's SDK answer to an account login of function 28017.
 */
public class AccountLoginRequest extends LoginPacket {
	public AccountLoginRequest(byte[] data) {
		super(data);
	}
}
