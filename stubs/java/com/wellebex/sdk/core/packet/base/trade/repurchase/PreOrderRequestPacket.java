package com.wellebex.sdk.core.packet.base.trade.repurchase;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the SDK's quote-repo early-repurchase reservation (function 7705): the contract
 * (serial number, entrust date, exchange, account), the operation ("0" reserve, "1" cancel the
 * reservation) and the reserved date.
 */
public class PreOrderRequestPacket extends RequestPacket {
	public static final int FUNCTION_ID = 7705;

	public PreOrderRequestPacket() {
		super(103, FUNCTION_ID);
	}

	public void setSerialNo(String value) {
		setParam("serial_no", value);
	}

	public void setEntrustDate(String value) {
		setParam("entrust_date", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setOperationType(String value) {
		setParam("operation_type", value);
	}

	public void setPreDate(String value) {
		setParam("pre_date", value);
	}
}
