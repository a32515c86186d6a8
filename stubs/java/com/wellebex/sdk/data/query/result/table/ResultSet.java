package com.wellebex.sdk.data.query.result.table;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the maker's SDK result set read by position: rows and columns count from 1; the
 * columns are the field names of the answer's first row, in their order.
 */
public class ResultSet {
	private final RequestPacket table;
	private final List<String> columns = new ArrayList<String>();

	public ResultSet(RequestPacket table) {
		this.table = table;
		if (table.getRowCount() > 0) {
			table.setIndex(0);
			columns.addAll(table.getFieldNames());
		}
	}

	public int getRowCount() {
		return table.getRowCount();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int column) {
		return columns.get(column - 1);
	}

	public String getValue(int row, int column) {
		table.setIndex(row - 1);
		return table.getString(columns.get(column - 1));
	}
}
