package com.wellebex.sdk.comm.packet.biz.trade.stock;

import com.wellebex.sdk.comm.packet.base.BankRequest;

/** Stands in for the maker's SDK packet StockTransferRequest: a transfer between a linked bank account and the fund account (transfer_direction "1" bank to securities, "2" back) with the passwords the bank asks; the answer carries the entrust number. (function 500) */
public class StockTransferRequest extends BankRequest {
	public StockTransferRequest() {
		this(103, 500);
	}

	protected StockTransferRequest(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public StockTransferRequest(byte[] data) {
		super(data);
	}

	public void setTransferAmount(String value) {
		setParam("occur_balance", value);
	}

	public void setTransferDirection(String value) {
		setParam("transfer_direction", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
