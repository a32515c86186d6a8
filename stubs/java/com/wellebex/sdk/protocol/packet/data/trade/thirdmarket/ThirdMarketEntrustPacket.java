package com.wellebex.sdk.protocol.packet.data.trade.thirdmarket;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK new-third-market packet (function 332): an order: intent (entrust_prop "a"), fixed price ("b") or agreed transfer ("e"); its answer carries the new entrust_no.
 */
public class ThirdMarketEntrustPacket extends RequestPacket {
	public ThirdMarketEntrustPacket() {
		super(103, 332);
	}

	public ThirdMarketEntrustPacket(byte[] data) {
		super(data);
	}

	public void setEntrustType(String value) {
		setParam("entrust_type", value);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setEntrustAmount(String value) {
		setParam("entrust_amount", value);
	}

	public void setEntrustPrice(String value) {
		setParam("entrust_price", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
	}

	public void setEntrustBs(String value) {
		setParam("entrust_bs", value);
	}

	public void setStockAccount(String value) {
		setParam("stock_account", value);
	}

	public void setAgreementNo(String value) {
		setParam("agreement_no", value);
	}

	/** The agreed transfer's opposite holder account and seat. */
	public void setOppositeStockAccount(String value) {
		setParam("opposite_stock_account", value);
	}

	public void setOppositeSeat(String value) {
		setParam("opposite_seat", value);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
