package com.wellebex.sdk.comm.packet.table.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.QuoteFieldRecord;
import com.wellebex.sdk.protocol.packet.quote.init.QuoteRecordPacket;

/**
 * Stands in for the maker's SDK quote answer: one row per security, with "code", "code_type",
 * "name" and the requested quote fields under their field ids ("49" last price, "2" previous
 * close, ...; prices in thousandths).
 */
public class QuotePacket extends RequestPacket {
	public QuotePacket(byte[] data) {
		super(data);
	}

	protected QuotePacket(int subsystemId, int functionId) {
		super(subsystemId, functionId);
	}

	public int getRecordCount() {
		return getRowCount();
	}

	/** The record of row i. */
	public QuoteFieldRecord getRecord(int i) {
		setIndex(i);
		QuoteCallback stock = new QuoteRecordPacket(getString("code"), Integer.parseInt(getString("code_type")), this, i);
		stock.setName(getString("name"));
		return new QuoteFieldRecord(stock, this, i);
	}

	/** Makes the row of the stock the current one; false when the answer has none. */
	public boolean find(QuoteCallback stock) {
		int row = indexOf(stock);
		setIndex(row);
		return row >= 0;
	}

	/** The row of the stock, or -1. */
	public int indexOf(QuoteCallback stock) {
		for (int i = 0; i < getRowCount(); i++) {
			setIndex(i);
			if (stock.getCode().equals(getString("code"))
					&& (stock.getCodeType() & 0xFFFF) == Integer.parseInt(getString("code_type"))) {
				return i;
			}
		}
		return -1;
	}

	/** The row's code type, its kind of security (0 when not given). */
	public int getStockType() {
		String type = getString("code_type");
		return type == null || type.isEmpty() ? 0 : Integer.parseInt(type);
	}

	public String getStockName() {
		return getString("name");
	}
}
