package com.wellebex.sdk.protocol.packet.base.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.data.table.impl.result.ResultSet;

/**
 * Stands in for the maker's SDK generic trade data packet (subsystem 103): RequestPacket's table
 * with the SDK's other names for reading and writing fields. The fund packets of the stand-in
 * build on it.
 */
public class DataPacket extends RequestPacket {
	public DataPacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public DataPacket(int functionId) {
		super(103, functionId);
	}

	public DataPacket(byte[] data) {
		super(data);
	}

	public void setString(String name, String value) {
		setParam(name, value);
	}

	public void setValue(String name, String value) {
		setParam(name, value);
	}

	public String getValue(String name) {
		return getString(name);
	}

	public void setRow(int index) {
		setIndex(index);
	}

	/** Sent in the field "extra_param". */
	public void setExtraParam(String value) {
		setParam("extra_param", value);
	}

	public String getInfo() {
		return getErrorInfo();
	}

	/** The number of fields of the current row. */
	public int getColumnCount() {
		return getFieldNames().size();
	}

	public ResultSet getResultSet() {
		return new ResultSet(this);
	}

	/** The rows as a result set, or null where the answer has none. */
	public ResultSet getRecordData() {
		return getRowCount() == 0 ? null : getResultSet();
	}

	/** Takes the other packet's function id, error number and text. */
	public void copyInfo(RequestPacket other) {
		setFunctionId(other.getFunctionId());
		setErrorNo(Integer.parseInt(other.getErrorNo()));
		setErrorInfo(other.getErrorInfo());
	}
}
