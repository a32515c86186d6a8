package com.wellebex.sdk.protocol.packet.business.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK trade query packet: a query to a trade subsystem and function id
 * with named parameters, and the answer rows read from its bytes.
 */
public class TradeQueryPacket extends RequestPacket {
	public TradeQueryPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TradeQueryPacket(byte[] data) {
		super(data);
	}

	/** The answer's rows, or null when it has none. */
	public TradeQueryPacket getRecordData() {
		return getRowCount() > 0 ? this : null;
	}

	/** The field of the current row. */
	public String getInfoByParam(String name) {
		return getString(name);
	}
}
