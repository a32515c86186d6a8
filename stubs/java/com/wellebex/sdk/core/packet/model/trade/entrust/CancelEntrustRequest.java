package com.wellebex.sdk.core.packet.model.trade.entrust;

import com.wellebex.sdk.core.packet.model.trade.stock.StockCancelRequest;

/** Stands in for the maker's SDK packet CancelEntrustRequest: StockCancelRequest's cancel of an open order by exchange type and entrust number (function 304). */
public class CancelEntrustRequest extends StockCancelRequest {
	public CancelEntrustRequest() {
	}

	public CancelEntrustRequest(byte[] data) {
		super(data);
	}
}
