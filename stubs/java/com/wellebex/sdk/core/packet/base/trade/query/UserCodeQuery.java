package com.wellebex.sdk.core.packet.base.trade.query;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet UserCodeQuery: the account's user code on the protocol board (function 13016). */
public class UserCodeQuery extends RequestPacket {
	public UserCodeQuery() {
		super(103, 13016);
	}

	public UserCodeQuery(byte[] data) {
		super(data);
	}

	public String getUserCode() {
		return getString("yhdm");
	}
}
