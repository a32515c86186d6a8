package com.wellebex.sdk.comm.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockTransferRequest;

/** Stands in for the maker's SDK packet SecuritiesTransferRequest: StockTransferRequest's bank transfer under function 1011 (market 2). */
public class SecuritiesTransferRequest extends StockTransferRequest {
	public SecuritiesTransferRequest() {
		super(103, 1011);
	}

	public SecuritiesTransferRequest(byte[] data) {
		super(data);
	}
}
