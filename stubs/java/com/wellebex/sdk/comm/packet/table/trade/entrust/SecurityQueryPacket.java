package com.wellebex.sdk.comm.packet.table.trade.entrust;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet SecurityQueryPacket: a new-third-market security's detail
 * (function 393 with its stock_code): its name and the price of its first intent quote.
 */
public class SecurityQueryPacket extends RequestPacket {
	public SecurityQueryPacket() {
		super(103, 393);
	}

	public SecurityQueryPacket(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public String getPrice() {
		return getString("entrust_price");
	}
}
