package com.wellebex.comm.core.model.packet.credit;

import com.wellebex.comm.core.model.packet.trade.stock.StockCheckPacket;

/** Stands in for the maker's SDK packet CreditStockCheckPacket: StockCheckPacket's check for a credit holder account (subsystem 112, function 262). */
public class CreditStockCheckPacket extends StockCheckPacket {
	public CreditStockCheckPacket() {
		super(112, 262);
	}

	public CreditStockCheckPacket(byte[] data) {
		super(data);
	}
}
