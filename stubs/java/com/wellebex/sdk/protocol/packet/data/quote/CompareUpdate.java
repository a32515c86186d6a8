/*
 * Reads a pushed quote update: empty or missing numbers give zero, whole values parse as double
 * then truncate to long, and price texts use QuoteInitData's format for the row's code.
 * locateStock picks the row the getters read, matching code and the low 16 bits of code type;
 * unmatched, it leaves the last row current.
 */
package com.wellebex.sdk.protocol.packet.data.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;

/**
 * Stands in for the maker's SDK push update of one stock: a row with "code", "code_type" and the
 * changed values by name ("newPrice", "totalVolume", "buyVolume1", ...; prices in yuan).
 */
public class CompareUpdate extends RequestPacket {
	public CompareUpdate(byte[] data) {
		super(data);
	}

	public QuoteCallback getCodeInfo() {
		return new QuoteCallback(getString("code"), Integer.parseInt(getString("code_type")));
	}

	protected float number(String name) {
		String value = getString(name);
		return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
	}

	/** A whole-number value (volumes, amounts), read without the rounding of a float. */
	protected long whole(String name) {
		String value = getString(name);
		return value == null || value.isEmpty() ? 0 : (long) Double.parseDouble(value);
	}

	public float getNewPrice() {
		return number("newPrice");
	}

	public float getBuyPrice() {
		return number("buyPrice");
	}

	public float getSellPrice() {
		return number("sellPrice");
	}

	public float getAveragePrice() {
		return number("averagePrice");
	}

	public float getVolumeRatio() {
		return number("volumeRatio");
	}

	public float getTurnoverRate() {
		return number("turnoverRate");
	}

	public long getTotalVolume() {
		return whole("totalVolume");
	}

	public long getTotalAmount() {
		return whole("totalAmount");
	}

	public long getLotSize() {
		return whole("lotSize");
	}

	public long getBuyVolume1() {
		return whole("buyVolume1");
	}

	public long getBuyVolume2() {
		return whole("buyVolume2");
	}

	public long getBuyVolume3() {
		return whole("buyVolume3");
	}

	public long getBuyVolume4() {
		return whole("buyVolume4");
	}

	public long getBuyVolume5() {
		return whole("buyVolume5");
	}

	public long getSellVolume1() {
		return whole("sellVolume1");
	}

	public long getSellVolume2() {
		return whole("sellVolume2");
	}

	public long getSellVolume3() {
		return whole("sellVolume3");
	}

	public long getSellVolume4() {
		return whole("sellVolume4");
	}

	public long getSellVolume5() {
		return whole("sellVolume5");
	}

	/** Makes the stock's row the current one; false when the update has none. */
	public boolean locateStock(CodeInfo stock) {
		for (int i = 0; i < getRowCount(); i++) {
			setIndex(i);
			if (matchesCode(stock.getCode()) && (stock.getCodeType() & 0xFFFF) == Integer.parseInt(getString("code_type"))) return true;
		}
		return false;
	}

	public boolean matchesCode(String code) {
		return code != null && code.equals(getString("code"));
	}

	public float getPrevClosePrice() {
		return number("prevClosePrice");
	}

	public float getHighPrice() {
		return number("highPrice");
	}

	public float getLowPrice() {
		return number("lowPrice");
	}

	public String getNewPriceText() {
		return QuoteInitData.getPriceFormat(getCodeInfo()).format(getNewPrice());
	}

	public String getHighPriceText() {
		return QuoteInitData.getPriceFormat(getCodeInfo()).format(getHighPrice());
	}

	public String getLowPriceText() {
		return QuoteInitData.getPriceFormat(getCodeInfo()).format(getLowPrice());
	}

	/** Shares a hand. */
	public int getHandSize() {
		return (int) getLotSize();
	}

	/** The amount in units of unit yuan (e.g. 10000). */
	public String getAmountText(int unit) {
		return String.format("%.2f", getTotalAmount() / (double) unit);
	}
}
