package com.wellebex.sdk.comm.packet.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the maker's SDK packet: a table with a subsystem and function id, an error number
 * and text, and rows of named string fields. A request fills one row; an answer is built from the
 * bytes and read row by row. The byte form (also read and written by the server stand-in):
 * DataOutputStream of int subsystem id, int function id, int error number, UTF error text, int row
 * count, then per row an int field count and that many UTF name, UTF value pairs.
 */
public class RequestPacket {
	private int subsystemId;
	private int functionId;
	private int errorNo;
	private String errorInfo = "";
	private final List<Map<String, String>> rows = new ArrayList<>();
	private int index;

	public RequestPacket(int subsystemId, int functionId) {
		this.subsystemId = subsystemId;
		this.functionId = functionId;
	}

	public RequestPacket(byte[] data) {
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			subsystemId = in.readInt();
			functionId = in.readInt();
			errorNo = in.readInt();
			errorInfo = in.readUTF();
			for (int r = in.readInt(); r > 0; r--) {
				Map<String, String> row = new LinkedHashMap<>();
				for (int f = in.readInt(); f > 0; f--) {
					row.put(in.readUTF(), in.readUTF());
				}
				rows.add(row);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public byte[] toBytes() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bytes)) {
			out.writeInt(subsystemId);
			out.writeInt(functionId);
			out.writeInt(errorNo);
			out.writeUTF(errorInfo);
			out.writeInt(rows.size());
			for (Map<String, String> row : rows) {
				out.writeInt(row.size());
				for (Map.Entry<String, String> field : row.entrySet()) {
					out.writeUTF(field.getKey());
					out.writeUTF(field.getValue());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}

	public int getSubsystemId() {
		return subsystemId;
	}

	public void setSubsystemId(int subsystemId) {
		this.subsystemId = subsystemId;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	/** Sets a field of the current row (the first field makes the first row); null is sent as "". */
	public void setParam(String name, String value) {
		if (rows.isEmpty()) {
			addRow();
		}
		rows.get(index).put(name, value == null ? "" : value);
	}

	public void addParam(String name, String value) {
		setParam(name, value);
	}

	public void setField(String name, String value) {
		setParam(name, value);
	}

	public void setFieldValue(String name, String value) {
		setParam(name, value);
	}

	public void put(String name, String value) {
		setParam(name, value);
	}

	/** The field of the current row, or null where the row or the field is missing. */
	public String getString(String name) {
		return index >= 0 && index < rows.size() ? rows.get(index).get(name) : null;
	}

	public String getValue(String name) {
		return getString(name);
	}

	/** Starts a new row and makes it the current one. */
	public void addRow() {
		rows.add(new LinkedHashMap<>());
		index = rows.size() - 1;
	}

	/** The rows of the table (never null). */
	public List<Map<String, String>> getDataset() {
		return rows;
	}

	public int getRowCount() {
		return rows.size();
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setRowIndex(int index) {
		setIndex(index);
	}

	public void setRow(int index) {
		setIndex(index);
	}

	public int getCurrentIndex() {
		return index;
	}

	/** The answer's rows as a result set, or null when it has none. */
	public com.wellebex.sdk.data.query.result.table.ResultSet getResultSet() {
		return rows.isEmpty() ? null : new com.wellebex.sdk.data.query.result.table.ResultSet(this);
	}

	public void beforeFirst() {
		index = -1;
	}

	public boolean nextRow() {
		return ++index < rows.size();
	}

	public void deleteRow(int row) {
		rows.remove(row);
	}

	public String getErrorNo() {
		return String.valueOf(errorNo);
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public void setValue(String name, String value) {
		setParam(name, value);
	}

	public void setParameter(String name, String value) {
		setParam(name, value);
	}

	public void moveToRow(int row) {
		setIndex(row);
	}

	/** The field names of the current row, in their order (empty where there is no such row). */
	public List<String> getFieldNames() {
		return index >= 0 && index < rows.size() ? new ArrayList<>(rows.get(index).keySet()) : new ArrayList<>();
	}
}
