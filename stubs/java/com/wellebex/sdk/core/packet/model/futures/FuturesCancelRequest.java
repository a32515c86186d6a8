package com.wellebex.sdk.core.packet.model.futures;

import com.wellebex.sdk.core.packet.model.trade.stock.StockCancelRequest;

/** Stands in for the maker's SDK packet FuturesCancelRequest: StockCancelRequest's cancel for a type-3 account (subsystem 112, function 304). */
public class FuturesCancelRequest extends StockCancelRequest {
	public FuturesCancelRequest() {
		super(112, 304);
	}

	public FuturesCancelRequest(byte[] data) {
		super(data);
	}
}
