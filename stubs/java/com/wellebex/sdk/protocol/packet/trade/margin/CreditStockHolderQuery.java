package com.wellebex.sdk.protocol.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet CreditStockHolderQuery: the credit account's stockholder accounts (function 407).
 */
public class CreditStockHolderQuery extends RequestPacket {
	public CreditStockHolderQuery() {
		super(112, 407);
	}
}
