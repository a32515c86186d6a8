package com.wellebex.sdk.comm.packet.biz.trade.commerce;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockTransferRequest;

/** Stands in for the maker's SDK packet BankTransferRequest: StockTransferRequest's bank transfer under function 1011 (commerce transfer). */
public class BankTransferRequest extends StockTransferRequest {
	public BankTransferRequest() {
		super(103, 1011);
	}

	public BankTransferRequest(byte[] data) {
		super(data);
	}
}
