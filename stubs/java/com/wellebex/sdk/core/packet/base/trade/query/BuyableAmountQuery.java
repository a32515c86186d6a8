package com.wellebex.sdk.core.packet.base.trade.query;

import com.wellebex.sdk.comm.packet.data.trade.electronic.EarnestMoneyQueryPacket;

/** Stands in for the maker's SDK packet BuyableAmountQuery: how many units of a cultural product the account can buy at a price for an entrust prop (function 13001). */
public class BuyableAmountQuery extends EarnestMoneyQueryPacket {
	public BuyableAmountQuery() {
	}

	public BuyableAmountQuery(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
