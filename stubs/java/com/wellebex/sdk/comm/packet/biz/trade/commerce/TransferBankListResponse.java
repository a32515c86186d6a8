package com.wellebex.sdk.comm.packet.biz.trade.commerce;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockBankListResponse;

/** Stands in for the maker's SDK packet TransferBankListResponse: the linked bank accounts as StockBankListResponse reads them (function 452, commerce transfer). */
public class TransferBankListResponse extends StockBankListResponse {
	public TransferBankListResponse(byte[] data) {
		super(data);
	}
}
