package com.wellebex.sdk.comm.packet.biz.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet StockTransferRequest: a transfer between a linked bank account and the fund account (transfer_direction "1" bank to securities, "2" back) with the passwords the bank asks; the answer carries the entrust number. (function 500) */
public class StockTransferRequest extends RequestPacket {
	public StockTransferRequest() {
		this(103, 500);
	}

	protected StockTransferRequest(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public StockTransferRequest(byte[] data) {
		super(data);
	}

	public void setBankPassword(String value) {
		setParam("bank_password", value);
	}

	public void setFundPassword(String value) {
		setParam("fund_password", value);
	}

	public void setMoneyType(String value) {
		setParam("money_type", value);
	}

	public void setBankNo(String value) {
		setParam("bank_no", value);
	}

	public void setTransferAmount(String value) {
		setParam("occur_balance", value);
	}

	public void setFundAccount(String value) {
		setParam("fund_account", value);
	}

	public void setBankAccount(String value) {
		setParam("bank_account", value);
	}

	public void setTransferDirection(String value) {
		setParam("transfer_direction", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
