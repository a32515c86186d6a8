package com.wellebex.sdk.comm.packet.data.trade.electronic;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet EarnestMoneyQueryPacket: the earnest money of a quoted order at a price (function 13001). */
public class EarnestMoneyQueryPacket extends RequestPacket {
	public EarnestMoneyQueryPacket() {
		super(103, 13001);
	}

	public EarnestMoneyQueryPacket(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public String getEarnestMoney() {
		return getString("earnest_money");
	}
}
