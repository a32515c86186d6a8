package com.wellebex.sdk.comm.packet.data.trade.electronic;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet OfferEntrustPacket: an order on the electronic board (function 13003): entrust_prop "LB5" a quoted buy order, "DB0" the payment of its balance. */
public class OfferEntrustPacket extends RequestPacket {
	public OfferEntrustPacket() {
		super(103, 13003);
	}

	public OfferEntrustPacket(byte[] data) {
		super(data);
	}

	public void setExchangeType(String value) {
		setParam("exchange_type", value);
	}

	public void setEntrustProp(String value) {
		setParam("entrust_prop", value);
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
}
