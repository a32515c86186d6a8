package com.wellebex.sdk.data.table.impl.result;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the maker's SDK result set over a data packet: rows and columns count from 1, row
 * 1 is the title row (the column titles) and row i + 2 is the packet's row i. Writing a column one
 * past a row's last adds a field named by that column's title.
 */
public class ResultSet extends com.wellebex.sdk.data.query.result.table.ResultSet {
	private final DataPacket packet;
	private final Map<Integer, String> titles = new HashMap<>();
	private int row;

	public ResultSet(DataPacket packet) {
		super(packet);
		this.packet = packet;
	}

	public void beforeFirst() {
		row = 0;
	}

	public boolean next() {
		return ++row <= packet.getRowCount() + 1;
	}

	public boolean absolute(int row) {
		this.row = row;
		return row >= 1 && row <= packet.getRowCount() + 1;
	}

	public void updateString(int column, String value) {
		if (row == 1) {
			titles.put(column, value);
			return;
		}
		packet.setIndex(row - 2);
		List<String> names = packet.getFieldNames();
		String title = titles.get(column);
		packet.setParam(column <= names.size() ? names.get(column - 1) : title != null ? title : "column" + column, value);
	}
}
