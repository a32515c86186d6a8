package com.wellebex.protocol.base.model.packet.trade.etf;

/**
 * Stands in for the protocol library's cancel of an ETF redemption (function 28430), which also
 * names the component stock.
 */
public class EtfComponentCancelRequest extends EtfAmountCancelRequest {
	public static final int FUNCTION_ID = 28430;

	public EtfComponentCancelRequest() {
		super(FUNCTION_ID);
	}

	public void setComponentCode(String value) {
		setParam("component_code", value);
	}
}
