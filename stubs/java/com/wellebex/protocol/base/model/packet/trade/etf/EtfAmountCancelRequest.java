package com.wellebex.protocol.base.model.packet.trade.etf;

/**
 * Stands in for the protocol library's cancel of an ETF purchase (function 28431): the order's
 * fields besides its number.
 */
public class EtfAmountCancelRequest extends EtfCancelRequest {
	public static final int FUNCTION_ID = 28431;

	public EtfAmountCancelRequest() {
		super(FUNCTION_ID);
	}

	protected EtfAmountCancelRequest(int functionId) {
		super(functionId);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustDate(String value) {
		setParam("entrust_date", value);
	}
}
