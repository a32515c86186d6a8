package com.wellebex.protocol.base.model.packet.trade;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK trade packet named by its function id alone (no fields).
 */
public class TradeFunctionPacket extends DataPacket {
	public TradeFunctionPacket(int functionId) {
		super(functionId);
	}
}
