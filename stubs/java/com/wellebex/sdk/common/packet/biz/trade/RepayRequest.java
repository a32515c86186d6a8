package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet RepayRequest: the largest amount a margin order can take (function 702); its answer carries enable_amount.
 */
public class RepayRequest extends RequestPacket {
	public RepayRequest() {
		super(112, 702);
	}

	public RepayRequest(byte[] data) {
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

	public void setPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setBusinessFlag(String value) {
		setParam("business_flag", value);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
