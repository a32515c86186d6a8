package com.wellebex.sdk.core.packet.model.trade.extended;

import com.wellebex.sdk.core.packet.model.trade.stock.BankTransferRequest;

/** Stands in for the maker's SDK packet ExtBankTransferRequest: BankTransferRequest's bank balance query for an extended (linked-bank) account (subsystem 111, function 1013). */
public class ExtBankTransferRequest extends BankTransferRequest {
	public ExtBankTransferRequest() {
		super(111, 1013);
	}

	public ExtBankTransferRequest(byte[] data) {
		super(data);
	}

	/** The bank password. */
	public void setPassword(String value) {
		setBankPassword(value);
	}
}
