package com.wellebex.sdk.core.model.packet.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet StockRequestPacket: a trade request of a subsystem (103 stock, 111 futures, 112 margin) and function id, its fields set by name. */
public class StockRequestPacket extends RequestPacket {
	public StockRequestPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}
}
