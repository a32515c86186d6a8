package com.wellebex.sdk.message.packet.biz.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet CodeQueryPacket: the security lookup by code (function 217): code, name, exchange type and code type. */
public class CodeQueryPacket extends RequestPacket {
	public CodeQueryPacket() {
		super(103, 217);
	}

	public CodeQueryPacket(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public String getCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	/** The logged-in account's holder account on the security's exchange. */
	public String getStockAccount() {
		return getString("stock_account");
	}

	/** The product (board) the security trades on. */
	public String getProductCode() {
		return getString("product_code");
	}

	public int getCodeType() {
		String type = getString("code_type");
		return type == null || type.isEmpty() ? 0 : Integer.parseInt(type);
	}
}
