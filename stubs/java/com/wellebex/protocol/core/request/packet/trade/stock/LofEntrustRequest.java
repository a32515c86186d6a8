package com.wellebex.protocol.core.request.packet.trade.stock;

import com.wellebex.protocol.core.request.packet.trade.TradeRequestPacket;

/** Stands in for the maker's SDK packet LofEntrustRequest: an order (function 302): security, holder account, price, amount, direction entrust_bs and property; the answer carries the entrust number. */
public class LofEntrustRequest extends TradeRequestPacket {
	public LofEntrustRequest() {
		super(103, 302);
	}

	public LofEntrustRequest(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setEntrustDirection(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setEntrustType(String value) {
		setParam("entrust_type", value);
	}

	public void setBalance(String value) {
		setParam("entrust_balance", value);
	}

	public void setFlag(String value) {
		setParam("flag", value);
	}

	public void setMode(String value) {
		setParam("mode", value);
	}

	public void setEntrustWay(String value) {
		setParam("entrust_way", value);
	}

	public void setEntrustNo(String value) {
		setParam("entrust_no", value);
	}

	public void setSpecialFlag(String value) {
		setParam("special_flag", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
