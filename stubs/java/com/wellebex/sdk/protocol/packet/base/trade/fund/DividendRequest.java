/*
 * Builds a subsystem-103 request, function 7406, whose setters each write one named field.
 */
package com.wellebex.sdk.protocol.packet.base.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK request to set a fund's dividend method (function 7406).
 */
public class DividendRequest extends DataPacket {
	public DividendRequest() {
		super(7406);
	}

	public DividendRequest(byte[] data) {
		super(data);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		setParam("fund_company", value);
	}

	public void setChargeType(String value) {
		setParam("charge_type", value);
	}

	public void setTransAccount(String value) {
		setParam("trans_account", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setDividendMethod(String value) {
		setParam("dividendmethod", value);
	}
}
