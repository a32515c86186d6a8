package com.wellebex.sdk.protocol.packet.business.trade.entrust;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK answer to an order or a cancel: its record, the row with the
 * entrust number, or null when the answer has no row.
 */
public class EntrustWithdrawPacket extends RequestPacket {
	public EntrustWithdrawPacket(byte[] data) {
		super(data);
	}

	public RequestPacket getRecordData() {
		return getRowCount() > 0 ? this : null;
	}
}
