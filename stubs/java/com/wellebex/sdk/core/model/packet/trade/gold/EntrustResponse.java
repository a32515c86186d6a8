package com.wellebex.sdk.core.model.packet.trade.gold;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet EntrustResponse: the answer to a deposit or withdrawal entrust (function 28602), with its entrust number. */
public class EntrustResponse extends RequestPacket {
	public EntrustResponse(byte[] data) {
		super(data);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
