package com.wellebex.sdk.comm.packet.data.trade.query;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet AddPriceQueryPacket: the price step of a product (function 13000). */
public class AddPriceQueryPacket extends RequestPacket {
	public AddPriceQueryPacket() {
		super(103, 13000);
	}

	public AddPriceQueryPacket(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public String getAddPrice() {
		return getString("add_price");
	}
}
