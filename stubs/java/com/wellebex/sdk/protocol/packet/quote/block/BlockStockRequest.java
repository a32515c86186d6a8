package com.wellebex.sdk.protocol.packet.quote.block;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK request of a block's stocks: the quote list function 5009 with the
 * block code and no market, range or sort, so the answer holds all the block's stocks in their
 * order.
 */
public class BlockStockRequest extends RequestPacket {
	public BlockStockRequest() {
		super(0, 5009);
		setParam("market_type", "0");
	}

	public void setBlockCode(String code) {
		setParam("block", code);
	}
}
