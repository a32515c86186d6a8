package com.wellebex.sdk.core.business.packet.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK request that saves a named account on the server (subsystem
 * 103, function 9251).
 */
public class StockAccountRequest extends RequestPacket {
	public static final int FUNCTION_ID = 9251;

	public StockAccountRequest() {
		super(103, FUNCTION_ID);
	}

	public void setAccountName(String name) {
		setParam("account_name", name);
	}

	public void setAccountType(String type) {
		setParam("account_type", type);
	}

	public void setTradeType(String type) {
		setParam("trade_type", type);
	}

	public void setAccount(String account) {
		setParam("account", account);
	}

	public void setPassword(String password) {
		setParam("password", password);
	}

	public void setBranchId(String branchId) {
		setParam("branch_no", branchId);
	}

	public void setBranchName(String branchName) {
		setParam("branch_name", branchName);
	}
}
