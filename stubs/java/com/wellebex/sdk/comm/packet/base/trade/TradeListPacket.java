package com.wellebex.sdk.comm.packet.base.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet TradeListPacket: a trade list answer, read row by row. */
public class TradeListPacket extends RequestPacket {
	public TradeListPacket(byte[] data) {
		super(data);
	}
}
