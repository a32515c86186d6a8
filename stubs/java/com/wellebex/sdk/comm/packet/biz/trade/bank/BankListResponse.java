package com.wellebex.sdk.comm.packet.biz.trade.bank;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockBankListResponse;

/** Stands in for the maker's SDK packet BankListResponse: the linked bank accounts as StockBankListResponse reads them (function 9601). */
public class BankListResponse extends StockBankListResponse {
	public BankListResponse(byte[] data) {
		super(data);
	}
}
