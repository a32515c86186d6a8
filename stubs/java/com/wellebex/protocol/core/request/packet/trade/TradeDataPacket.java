package com.wellebex.protocol.core.request.packet.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK generic trade query: a request to a subsystem and function id with
 * named values, and the answer's rows read from its bytes; its columns are the first row's fields,
 * numbered in their order, their names the titles.
 */
public class TradeDataPacket extends RequestPacket {
	public TradeDataPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TradeDataPacket(byte[] data) {
		super(data);
	}

	public int[] getColumnIds() {
		setIndex(0);
		int[] ids = new int[getFieldNames().size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i;
		}
		return ids;
	}

	public String getColumnTitle(int id) {
		return getDataset().isEmpty() ? "" : new java.util.ArrayList<String>(getDataset().get(0).keySet()).get(id);
	}
}
