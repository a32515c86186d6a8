package com.wellebex.sdk.core.packet.model.futures;

import com.wellebex.sdk.core.packet.model.trade.stock.BankTransferRequest;

/** Stands in for the maker's SDK packet FuturesBankTransferRequest: BankTransferRequest's bank balance query for a futures account (subsystem 112, function 502). */
public class FuturesBankTransferRequest extends BankTransferRequest {
	public FuturesBankTransferRequest() {
		super(112, 502);
	}

	public FuturesBankTransferRequest(byte[] data) {
		super(data);
	}
}
