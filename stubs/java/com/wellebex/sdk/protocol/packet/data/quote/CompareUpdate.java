package com.wellebex.sdk.protocol.packet.data.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;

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
		return (long) number("totalVolume");
	}

	public long getTotalAmount() {
		return (long) number("totalAmount");
	}

	public long getLotSize() {
		return (long) number("lotSize");
	}

	public long getBuyVolume1() {
		return (long) number("buyVolume1");
	}

	public long getBuyVolume2() {
		return (long) number("buyVolume2");
	}

	public long getBuyVolume3() {
		return (long) number("buyVolume3");
	}

	public long getBuyVolume4() {
		return (long) number("buyVolume4");
	}

	public long getBuyVolume5() {
		return (long) number("buyVolume5");
	}

	public long getSellVolume1() {
		return (long) number("sellVolume1");
	}

	public long getSellVolume2() {
		return (long) number("sellVolume2");
	}

	public long getSellVolume3() {
		return (long) number("sellVolume3");
	}

	public long getSellVolume4() {
		return (long) number("sellVolume4");
	}

	public long getSellVolume5() {
		return (long) number("sellVolume5");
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
		return String.format("%.2f", getNewPrice());
	}

	public String getHighPriceText() {
		return String.format("%.2f", getHighPrice());
	}

	public String getLowPriceText() {
		return String.format("%.2f", getLowPrice());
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
