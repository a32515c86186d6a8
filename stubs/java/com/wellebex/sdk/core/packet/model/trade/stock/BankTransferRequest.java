package com.wellebex.sdk.core.packet.model.trade.stock;

import com.wellebex.sdk.comm.packet.base.BankRequest;

/** Stands in for the maker's SDK packet BankTransferRequest: the bank balance query of a stock account, with the passwords the bank asks; the answer carries occur_balance, or the entrust number to look up in the day's transfer flow. (function 502) */
public class BankTransferRequest extends BankRequest {
	public BankTransferRequest() {
		this(103, 502);
	}

	protected BankTransferRequest(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public BankTransferRequest(byte[] data) {
		super(data);
	}

	public String getResultCode() {
		return getErrorNo();
	}

	public String getEntrustNo() {
		String value = getString("entrust_no");
		return value == null ? "" : value;
	}
}
