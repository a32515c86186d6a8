package com.wellebex.api.comm.packet.biz.trade;

import com.wellebex.api.comm.packet.biz.margin.MarginRequestPacket;

/**
 * Stands in for the maker's API packet StockholderQueryPacket: the stockholder accounts of the
 * logged-in account for a stock's market (function 407).
 */
public class StockholderQueryPacket extends MarginRequestPacket {
	public StockholderQueryPacket() {
		super(407);
	}
}
