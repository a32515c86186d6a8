package com.wellebex.sdk.comm.packet.base.trade.bjhg;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the SDK's new quote-repo trade (function 7703): variety, account, amount or
 * balance, whether it continues at expiry and the agreed end date.
 */
public class BjhgEntrustPacket extends RequestPacket {
	public static final int FUNCTION_ID = 7703;

	public BjhgEntrustPacket() {
		super(103, FUNCTION_ID);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setPostponeFlag(String value) {
		setParam("postpone_flag", value);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustBalance(String value) {
		setParam("entrust_balance", value);
	}

	public void setEndDate(String value) {
		setParam("end_date", value);
	}
}
