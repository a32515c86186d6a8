/*
 * Each setter stores its value under a fixed request key that can differ from its name, such as
 * setAmount under occur_amount and setCustomerNo under client_id.
 */
package com.wellebex.api.comm.packet.biz.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's API base of the margin (credit) requests: subsystem 112 and a
 * function id, named parameters, and the answer table read from its bytes.
 */
public class MarginRequestPacket extends RequestPacket {
	public MarginRequestPacket(int functionId) {
		super(112, functionId);
	}

	public MarginRequestPacket(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockholderAccount(String value) {
		setParam("stockholder_account", value);
	}

	public void setAmount(String value) {
		setParam("occur_amount", value);
	}

	public void setOppositeFundAccount(String value) {
		setParam("opp_fund_account", value);
	}

	public void setPassword(String value) {
		setParam("password", value);
	}

	public void setBranchNo(String value) {
		setParam("branch_no", value);
	}

	public void setCustomerNo(String value) {
		setParam("client_id", value);
	}

	public void setSessionNo(String value) {
		setParam("SessionNo", value);
	}

	public void setInitDate(String value) {
		setParam("init_date", value);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public String getStockAccount() {
		return getString("stock_account");
	}
}
