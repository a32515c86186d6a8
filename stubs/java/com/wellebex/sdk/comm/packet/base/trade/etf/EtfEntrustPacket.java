package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the fields that the SDK's ETF order packets share: exchange type, code, amount,
 * stock account, balance and business type. Built from the answer's bytes it reads its error.
 */
public class EtfEntrustPacket extends RequestPacket {
	protected EtfEntrustPacket(int functionId) {
		super(103, functionId);
	}

	protected EtfEntrustPacket(byte[] data) {
		super(data);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setCode(String value) {
		setParam("stock_code", value);
	}

	public void setAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setAccount(String value) {
		setParam("stock_account", value);
	}

	public void setBalance(String value) {
		setParam("entrust_balance", value);
	}

	public void setBusinessType(String value) {
		setParam("business_type", value);
	}
}
