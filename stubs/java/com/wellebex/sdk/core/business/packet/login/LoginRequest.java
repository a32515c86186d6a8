package com.wellebex.sdk.core.business.packet.login;

import com.wellebex.sdk.comm.packet.trade.LoginPacket;

/**
 * Stands in for the maker's SDK legacy login by physical login number (subsystem 103, function
 * 200), request and answer.
 */
public class LoginRequest extends LoginPacket {
	public LoginRequest() {
		super(103);
	}

	public void setClientCode(String clientCode) {
		setParam("client_code", clientCode);
	}
}
