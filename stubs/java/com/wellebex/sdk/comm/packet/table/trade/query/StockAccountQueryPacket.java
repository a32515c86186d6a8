package com.wellebex.sdk.comm.packet.table.trade.query;

import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;

/**
 * Stands in for the maker's SDK packet StockAccountQueryPacket: the holder account of a market
 * (function 407, the rows of ShareholderAccountQueryPacket).
 */
public class StockAccountQueryPacket extends ShareholderAccountQueryPacket {
	public StockAccountQueryPacket() {
	}

	public StockAccountQueryPacket(byte[] data) {
		super(data);
	}

	public void setStockCode(String value) {
		setParam("stock_code", value);
	}

	public void setMarketType(String value) {
		setParam("exchange_type", value);
	}

	/** The holder account, as the order sends it. */
	public String getShareholderCode() {
		return getStockAccount();
	}
}
