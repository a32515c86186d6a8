package com.wellebex.sdk.comm.packet.biz.fund;

import com.wellebex.sdk.comm.packet.biz.trade.stock.StockTransferRequest;

/** Stands in for the maker's SDK packet FundTransferRequest: a transfer between a linked bank account and the fund account (transfer_direction "1" bank to securities, "2" back) with the passwords the bank asks; the answer carries the entrust number. (function 500, market 3) */
public class FundTransferRequest extends StockTransferRequest {
	public FundTransferRequest() {
	}

	public FundTransferRequest(byte[] data) {
		super(data);
	}
}
