package com.wellebex.sdk.protocol.packet.quote.init;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.QuoteCallback;

/**
 * Stands in for the maker's SDK quote record of an answer row: the row's security, its fields by
 * id and the function id of the answer it came in.
 */
public class QuoteRecordPacket extends QuoteCallback {
	private final RequestPacket packet;
	private final int row;

	public QuoteRecordPacket(String code, int codeType, RequestPacket packet, int row) {
		super(code, codeType);
		this.packet = packet;
		this.row = row;
	}

	public int getFunctionId() {
		return packet.getFunctionId();
	}

	public String getString(byte fieldId) {
		packet.setIndex(row);
		return packet.getString(String.valueOf(fieldId & 0xFF));
	}

	public QuoteCallback getCodeInfo() {
		return this;
	}
}
