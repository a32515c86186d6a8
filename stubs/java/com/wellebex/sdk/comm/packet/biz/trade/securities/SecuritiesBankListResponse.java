package com.wellebex.sdk.comm.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockBankListResponse;

/** Stands in for the maker's SDK packet SecuritiesBankListResponse: the linked bank accounts as StockBankListResponse reads them (function 452, market 2). */
public class SecuritiesBankListResponse extends StockBankListResponse {
	public SecuritiesBankListResponse(byte[] data) {
		super(data);
	}
}
