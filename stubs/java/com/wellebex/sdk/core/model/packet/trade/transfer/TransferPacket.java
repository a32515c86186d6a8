package com.wellebex.sdk.core.model.packet.trade.transfer;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet TransferPacket: a bank-securities transfer (function 500; transfer_direction "1" bank to securities, "2" back) through the main linked bank; the answer carries the entrust number. */
public class TransferPacket extends RequestPacket {
	public TransferPacket() {
		super(103, 500);
	}

	public TransferPacket(byte[] data) {
		super(data);
	}

	public void setFundPassword(String value) {
		setParam("fund_password", value);
	}

	public void setType(String value) {
		setParam("transfer_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setDirection(String value) {
		setParam("transfer_direction", value);
	}

	public void setBalance(String value) {
		setParam("occur_balance", value);
	}
}
