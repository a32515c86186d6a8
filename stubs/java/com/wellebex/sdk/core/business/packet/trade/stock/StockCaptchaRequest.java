package com.wellebex.sdk.core.business.packet.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK request of a login verification code sent to the account's
 * holder (subsystem 103, function 9250).
 */
public class StockCaptchaRequest extends RequestPacket {
	public static final int FUNCTION_ID = 9250;

	public StockCaptchaRequest() {
		super(103, FUNCTION_ID);
	}

	public void setBranchId(String branchId) {
		setParam("branch_no", branchId);
	}

	public void setBranchName(String branchName) {
		setParam("branch_name", branchName);
	}

	public void setAccount(String account) {
		setParam("account", account);
	}
}
