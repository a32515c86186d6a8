package com.wellebex.api.comm.packet.biz.margin.credit;

import com.wellebex.api.comm.packet.biz.margin.MarginRequestPacket;

/**
 * Stands in for the maker's API packet StockAccountQueryPacket: the stockholder accounts of the fund account
 * (function 331).
 */
public class StockAccountQueryPacket extends MarginRequestPacket {
	public StockAccountQueryPacket() {
		super(331);
	}
}
