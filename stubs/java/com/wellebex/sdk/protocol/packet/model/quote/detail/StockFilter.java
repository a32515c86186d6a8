package com.wellebex.sdk.protocol.packet.model.quote.detail;

import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the maker's SDK realtime request and answer (function 1039), read like a quote
 * answer: find a stock, then read its name and prices (fields in thousandths: 49 last, 2 previous
 * close, 77 previous settlement).
 */
public class StockFilter extends QuotePacket {
	public StockFilter() {
		super(0, 1039);
	}

	public StockFilter(byte[] data) {
		super(data);
	}

	/** Asks the stock's quote: one request row each. */
	public void addCode(CodeInfo code) {
		addRow();
		setParam("code", code.getCode());
		setParam("code_type", String.valueOf(code.getCodeType() & 0xFFFF));
	}

	/** The stand-in's answer carries every field, so the asked ones need no note. */
	public void addField(byte fieldId) {
	}

	/** The answer's rows, or null when it has none. */
	public List<Map<String, String>> getRecordData() {
		return getRowCount() > 0 ? getDataset() : null;
	}

	/** Makes the stock's row the current one; false when the answer has none. */
	public boolean moveToCode(CodeInfo code) {
		return find(new QuoteCallback(code.getCode(), code.getCodeType()));
	}

	public boolean moveToCode(QuoteCallback code) {
		return find(code);
	}

	public float getNewPrice() {
		return price("49").floatValue();
	}

	public String getNewPriceText() {
		return price("49").toPlainString();
	}

	public float getLastPrice() {
		return getNewPrice();
	}

	public float getPrevLastPrice() {
		return price("77").floatValue();
	}

	public String getPrevCloseText() {
		return price("2").toPlainString();
	}

	private BigDecimal price(String field) {
		String value = getString(field);
		return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value).movePointLeft(3);
	}
}
