package com.wellebex.comm.core.model.packet.credit;

import com.wellebex.sdk.network.packet.body.trade.TablePacket;

/** Stands in for the maker's SDK packet CreditEnableAmountPacket: the amount a credit account's buy can afford (function 301). */
public class CreditEnableAmountPacket extends TablePacket {
	public CreditEnableAmountPacket() {
		super(112, 301);
	}

	public CreditEnableAmountPacket(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
