package com.wellebex.sdk.common.packet.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK generic stock-trade answer packet: a table read by field name.
 */
public class StockPacket extends RequestPacket {
	public StockPacket(byte[] data) {
		super(data);
	}
}
