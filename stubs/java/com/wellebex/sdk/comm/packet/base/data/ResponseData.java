package com.wellebex.sdk.comm.packet.base.data;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stands in for the maker's SDK table answer of the configurable queries: a RequestPacket read
 * from the answer bytes whose field names are the column titles; columns are numbered in the
 * order of the first row's fields.
 */
public class ResponseData extends RequestPacket {
	private String[] names = new String[0];

	public ResponseData(byte[] data) {
		super(data);
		// The first row's field names, read from RequestPacket's byte form.
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			in.readInt();
			in.readInt();
			in.readInt();
			in.readUTF();
			if (in.readInt() > 0) {
				names = new String[in.readInt()];
				for (int f = 0; f < names.length; f++) {
					names[f] = in.readUTF();
					in.readUTF();
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int[] getFieldIds() {
		int[] ids = new int[names.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i;
		}
		return ids;
	}

	public String getFieldName(int id) {
		return id >= 0 && id < names.length ? names[id] : null;
	}

	/** The value of column id in the current row. */
	public String getString(int id) {
		return getString(getFieldName(id));
	}

	public String getErrorMessage() {
		return getErrorInfo();
	}

	public void reset() {
		beforeFirst();
	}

	public boolean next() {
		return nextRow();
	}
}
