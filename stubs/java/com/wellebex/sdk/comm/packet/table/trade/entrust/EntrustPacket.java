package com.wellebex.sdk.comm.packet.table.trade.entrust;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet EntrustPacket: an order (exchange type, code, account,
 * price, amount, direction, entrust prop), by default the plain order (function 302); a page that
 * sends it to another order function sets that id. Its answer carries the entrust number.
 */
public class EntrustPacket extends RequestPacket {
	public EntrustPacket() {
		super(103, 302);
	}

	public EntrustPacket(byte[] data) {
		super(data);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
