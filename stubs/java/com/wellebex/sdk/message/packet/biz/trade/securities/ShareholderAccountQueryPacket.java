package com.wellebex.sdk.message.packet.biz.trade.securities;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet ShareholderAccountQueryPacket: the holder accounts (function 407), one a row: exchange type, exchange name and holder account. */
public class ShareholderAccountQueryPacket extends RequestPacket {
	public ShareholderAccountQueryPacket() {
		super(103, 407);
	}

	public ShareholderAccountQueryPacket(byte[] data) {
		super(data);
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public String getStockAccount() {
		return getString("stock_account");
	}

	public String getExchangeName() {
		return getString("exchange_name");
	}

	/** The rows as the session keeps them: exchange types in [0], holder accounts in [1]. */
	public CharSequence[][] getStockAccounts() {
		CharSequence[][] accounts = new CharSequence[2][getRowCount()];
		for (int i = 0; i < getRowCount(); i++) {
			setIndex(i);
			accounts[0][i] = getExchangeType();
			accounts[1][i] = getStockAccount();
		}
		return accounts;
	}
}
