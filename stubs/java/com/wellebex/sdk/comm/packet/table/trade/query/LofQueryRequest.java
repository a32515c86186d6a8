package com.wellebex.sdk.comm.packet.table.trade.query;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet LofQueryRequest: the amount or money an order can take (function 301); for an LOF fund (fund_kind "L") the purchase upper limit. */
public class LofQueryRequest extends RequestPacket {
	public LofQueryRequest() {
		super(103, 301);
	}

	public LofQueryRequest(byte[] data) {
		super(data);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setQueryMode(String value) {
		setParam("query_mode", value);
	}

	public void setFundKind(String value) {
		setParam("fund_kind", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	/** The direction, as entrust_bs ("1" buy). */
	public void setEntrustDirection(String value) {
		setParam("entrust_bs", value);
	}

	/** The market flag: the entrust prop. */
	public void setMarketFlag(String value) {
		setParam("entrust_prop", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	/** The price the amount is worked out at. */
	public void setAmount(String value) {
		setParam("entrust_price", value);
	}

	public void setTaType(String value) {
		setParam("ta_type", value);
	}

	public void setQueryType(String value) {
		setParam("query_type", value);
	}

	public String getSerialNo() {
		return getString("serial_no");
	}
}
