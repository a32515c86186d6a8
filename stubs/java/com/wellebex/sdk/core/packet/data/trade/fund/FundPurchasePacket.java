package com.wellebex.sdk.core.packet.data.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK fund purchase (申购) request (function 7402) and its answer (entrust_no).
 */
public class FundPurchasePacket extends DataPacket {
	public FundPurchasePacket() {
		this(7402);
	}

	protected FundPurchasePacket(int functionId) {
		super(functionId);
	}

	public FundPurchasePacket(byte[] data) {
		super(data);
	}

	public void setBonusType(String value) {
		setParam("dividendmethod", value);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		setParam("fund_company", value);
	}

	public void setBalance(String value) {
		setParam("balance", value);
	}

	public void setChargeType(String value) {
		setParam("charge_type", value);
	}
}
