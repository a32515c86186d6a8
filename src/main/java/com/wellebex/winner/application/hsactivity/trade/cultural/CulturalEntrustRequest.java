package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * An order request (function 302) as the lend-sell page sends it: price, exchange type, code,
 * shareholder account, amount and entrust prop; its answer carries the entrust number.
 */
public class CulturalEntrustRequest extends RequestPacket {
	public CulturalEntrustRequest() {
		super(103, 302);
	}

	public CulturalEntrustRequest(byte[] data) {
		super(data);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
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

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
