package com.wellebex.sdk.protocol.packet.model.quote.detail;

import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the maker's SDK realtime request and answer (function 1039), read like a quote
 * answer: find a stock, then read its name and prices (fields in the code type's price unit, see
 * QuoteInitData: 49 last, 2 previous close, 77 previous settlement, 78 settlement; 40 EPS, 41 BPS,
 * 98 and 84 open interest of today and before) and the detail values by name (yuan: "buyPrice", "sellPrice",
 * "yearHigh", "yearLow"; "buyVolume1", "sellVolume1", "outerVolume", "innerVolume", "peRatio",
 * "pbRatio", "dividendYield").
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
		addCode(new QuoteCallback(code.getCode(), code.getCodeType()));
	}

	public void addCode(QuoteCallback code) {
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

	/** Whether the current row is the code's. */
	public boolean matchesCode(String code) {
		return code != null && code.equals(getString("code"));
	}

	public float getAskPrice() {
		return number("sellPrice");
	}

	public float getBidPrice() {
		return number("buyPrice");
	}

	public long getAskVolume() {
		return (long) number("sellVolume1");
	}

	public long getBidVolume() {
		return (long) number("buyVolume1");
	}

	public long getOuterVolume() {
		return (long) number("outerVolume");
	}

	public long getInnerVolume() {
		return (long) number("innerVolume");
	}

	public float getSettlementPrice() {
		return price("78").floatValue();
	}

	public long getOpenInterest() {
		return (long) number("98");
	}

	public long getPrevOpenInterest() {
		return (long) number("84");
	}

	public float getPeRatio() {
		return number("peRatio");
	}

	public float getPbRatio() {
		return number("pbRatio");
	}

	public float getEarningsPerShare() {
		return number("40");
	}

	public float getNetAssetsPerShare() {
		return number("41");
	}

	public float getDividendYield() {
		return number("dividendYield");
	}

	public float getYearHigh() {
		return number("yearHigh");
	}

	public float getYearLow() {
		return number("yearLow");
	}

	private float number(String field) {
		String value = getString(field);
		return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
	}

	private BigDecimal price(String field) {
		String value = getString(field);
		return value == null || value.isEmpty() ? BigDecimal.ZERO
				: new BigDecimal(value).divide(BigDecimal.valueOf(QuoteInitData.getStockTypeConfig(Integer.parseInt(getString("code_type"))).priceUnit));
	}
}
