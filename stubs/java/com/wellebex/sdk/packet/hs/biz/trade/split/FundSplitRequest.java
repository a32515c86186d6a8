package com.wellebex.sdk.packet.hs.biz.trade.split;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet FundSplitRequest: splits an amount of a fund into its parts (function 7482); the answer carries the entrust number. */
public class FundSplitRequest extends RequestPacket {
	public FundSplitRequest() {
		super(103, 7482);
	}

	public FundSplitRequest(byte[] data) {
		super(data);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
