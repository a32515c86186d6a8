package com.wellebex.sdk.data.query.result.table;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK answer data: the result sets of an answer. The stand-in's answers
 * carry one table, result set 0.
 */
public class DataSet {
	private final byte[] data;

	public DataSet(byte[] data) {
		this.data = data;
	}

	/** Null for an index past the answer's tables. */
	public ResultSet getResultSet(int index) {
		return index == 0 ? new ResultSet(new RequestPacket(data)) : null;
	}
}
