package com.wellebex.sdk.network.packet.body.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.util.List;
import java.util.Map;

/** Stands in for the maker's SDK packet TablePacket: a trade answer table, read row by row (the base of the amount and check packets). */
public class TablePacket extends RequestPacket {
	public TablePacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public TablePacket(byte[] data) {
		super(data);
	}

	/** The answer's rows, or null when it has none. */
	@Override
	public List<Map<String, String>> getDataset() {
		return getRowCount() > 0 ? super.getDataset() : null;
	}

	/** The ids of the current row's fields: their places in the row. */
	public int[] getFieldIds() {
		int[] ids = new int[getFieldNames().size()];
		for (int i = 0; i < ids.length; i++) ids[i] = i;
		return ids;
	}

	public String getFieldName(int id) {
		return getFieldNames().get(id);
	}

	public String getFieldValue(int id) {
		return getString(getFieldName(id));
	}
}
