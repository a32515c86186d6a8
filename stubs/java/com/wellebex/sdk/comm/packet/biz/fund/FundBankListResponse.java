package com.wellebex.sdk.comm.packet.biz.fund;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockBankListResponse;

/** Stands in for the maker's SDK packet FundBankListResponse: the linked bank accounts as StockBankListResponse reads them (function 452, market 3). */
public class FundBankListResponse extends StockBankListResponse {
	public FundBankListResponse(byte[] data) {
		super(data);
	}
}
