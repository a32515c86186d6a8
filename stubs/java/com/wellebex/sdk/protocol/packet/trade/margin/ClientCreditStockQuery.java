package com.wellebex.sdk.protocol.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet ClientCreditStockQuery: the client's own credit target stocks (function 727), paged.
 */
public class ClientCreditStockQuery extends RequestPacket {
	public ClientCreditStockQuery() {
		super(112, 727);
	}
}
