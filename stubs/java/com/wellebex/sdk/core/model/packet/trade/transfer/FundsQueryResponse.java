package com.wellebex.sdk.core.model.packet.trade.transfer;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet FundsQueryResponse: the answer to the money query (function 405), a row per money type. */
public class FundsQueryResponse extends RequestPacket {
	public FundsQueryResponse(byte[] data) {
		super(data);
	}

	public int getRecordCount() {
		return getRowCount();
	}

	public String getAvailableFunds() {
		return getString("enable_balance");
	}
}
