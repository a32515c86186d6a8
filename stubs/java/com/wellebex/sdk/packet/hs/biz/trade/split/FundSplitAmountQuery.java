package com.wellebex.sdk.packet.hs.biz.trade.split;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet FundSplitAmountQuery: the amount of a fund that can be split (function 7481); the answer carries enable_amount. */
public class FundSplitAmountQuery extends RequestPacket {
	public FundSplitAmountQuery() {
		super(103, 7481);
	}

	public FundSplitAmountQuery(byte[] data) {
		super(data);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
