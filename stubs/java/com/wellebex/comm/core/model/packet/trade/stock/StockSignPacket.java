package com.wellebex.comm.core.model.packet.trade.stock;

/** Stands in for the maker's SDK packet StockSignPacket: StockCheckPacket's fields under function 264: the signing of the risk-warning agreement of a holder account. */
public class StockSignPacket extends StockCheckPacket {
	public StockSignPacket() {
		super(103, 264);
	}

	public StockSignPacket(byte[] data) {
		super(data);
	}
}
