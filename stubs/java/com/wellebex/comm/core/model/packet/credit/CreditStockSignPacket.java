package com.wellebex.comm.core.model.packet.credit;

import com.wellebex.comm.core.model.packet.trade.stock.StockCheckPacket;

/** Stands in for the maker's SDK packet CreditStockSignPacket: StockCheckPacket's fields under function 264: the risk-agreement signing of a credit holder account (subsystem 112). */
public class CreditStockSignPacket extends StockCheckPacket {
	public CreditStockSignPacket() {
		super(112, 264);
	}

	public CreditStockSignPacket(byte[] data) {
		super(data);
	}
}
