package com.wellebex.sdk.packet.model.base.trade.futures;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK futures order request (subsystem 111, function 1004): the
 * contract, direction, open or close, hedge type, amount, price, exchange and futures account.
 * Its answer carries the new entrust_no.
 */
public class FuturesEntrustPacket extends RequestPacket {
	public FuturesEntrustPacket() {
		super(111, 1004);
	}

	public FuturesEntrustPacket(byte[] data) {
		super(data);
	}

	public void setContractCode(String code) {
		setParam("contract_code", code);
	}

	public void setEntrustBs(String bs) {
		setParam("entrust_bs", bs);
	}

	/** "1" open, "2" close, "4" close today's position. */
	public void setFuturesDirection(String direction) {
		setParam("futures_direction", direction);
	}

	/** "1" hedge, "0" speculation. */
	public void setHedgeType(String type) {
		setParam("hedge_type", type);
	}

	public void setEntrustAmount(String amount) {
		setParam("entrust_amount", amount);
	}

	public void setEntrustPrice(String price) {
		setParam("entrust_price", price);
	}

	public void setExchangeType(String type) {
		setParam("exchange_type", type);
	}

	public void setFuturesAccount(String account) {
		setParam("futures_account", account);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
