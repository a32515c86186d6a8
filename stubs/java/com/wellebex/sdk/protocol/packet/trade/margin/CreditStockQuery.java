package com.wellebex.sdk.protocol.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet CreditStockQuery: the client's credit securities (function 722).
 */
public class CreditStockQuery extends RequestPacket {
	public CreditStockQuery() {
		super(112, 722);
	}
}
