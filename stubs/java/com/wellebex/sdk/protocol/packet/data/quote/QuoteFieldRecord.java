package com.wellebex.sdk.protocol.packet.data.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.QuoteCallback;

import java.util.HashMap;

/**
 * Stands in for the maker's SDK quote record: one security's quote fields by field id, read from
 * a row of a quote answer; set values and objects overlay the row.
 */
public class QuoteFieldRecord {
	private final QuoteCallback codeInfo;
	private final RequestPacket packet;
	private final int row;
	private final HashMap<Byte, Object> values = new HashMap<Byte, Object>();

	public QuoteFieldRecord(QuoteCallback codeInfo, RequestPacket packet, int row) {
		this.codeInfo = codeInfo;
		this.packet = packet;
		this.row = row;
	}

	public QuoteCallback getCodeInfo() {
		return codeInfo;
	}

	/** The field's text, or null when the answer has none. */
	public String getField(byte fieldId) {
		if (values.containsKey(fieldId)) return (String) values.get(fieldId);
		if (packet == null) return null;
		packet.setIndex(row);
		return packet.getString(String.valueOf(fieldId & 0xFF));
	}

	public void setField(byte fieldId, String value) {
		values.put(fieldId, value);
	}

	/** The object set for the field, else the stock the row gives under it as "code-codeType-name". */
	public Object getObject(byte fieldId) {
		if (values.containsKey(fieldId) || getField(fieldId) == null) return values.get(fieldId);
		String[] key = getField(fieldId).split("-");
		QuoteCallback stock = new QuoteCallback(key[0], Integer.parseInt(key[1]));
		stock.setName(key[2]);
		return stock;
	}
}
