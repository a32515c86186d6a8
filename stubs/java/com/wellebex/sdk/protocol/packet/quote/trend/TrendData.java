package com.wellebex.sdk.protocol.packet.quote.trend;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.QuoteCallback;

/**
 * Stands in for the maker's SDK minute-trend data of one stock: one row a minute with "time"
 * (HHmm), "price", "average" (yuan) and "volume" (shares).
 */
public class TrendData extends RequestPacket {
	private QuoteCallback callback;

	public TrendData(byte[] data) {
		super(data);
	}

	public void setCallback(QuoteCallback callback) {
		this.callback = callback;
	}

	public QuoteCallback getCodeInfo() {
		return callback;
	}

	public int getCount() {
		return getRowCount();
	}

	private float number(String name) {
		String value = getString(name);
		return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
	}

	public float getPrice() {
		return number("price");
	}

	public float getAveragePrice() {
		return number("average");
	}

	public long getVolume() {
		return (long) number("volume");
	}

	public String getPriceText() {
		return String.format("%.2f", getPrice());
	}

	public String getAveragePriceText() {
		return String.format("%.2f", getAveragePrice());
	}

	/** The time of the row at index as "HH:mm". */
	public String getTimeText(int index) {
		setIndex(index);
		String t = getString("time");
		return t == null || t.length() < 3 ? "" : t.substring(0, t.length() - 2) + ":" + t.substring(t.length() - 2);
	}

	/** The highest price of the rows; the current row is kept. */
	public double getMaxPrice() {
		return extreme("price", 1);
	}

	public double getMinPrice() {
		return extreme("price", -1);
	}

	public float getMaxVolume() {
		return (float) extreme("volume", 1);
	}

	private double extreme(String name, int sign) {
		int current = getCurrentIndex();
		double best = 0;
		for (int i = 0; i < getRowCount(); i++) {
			setIndex(i);
			double v = number(name);
			if (i == 0 || (v - best) * sign > 0) best = v;
		}
		if (current >= 0 && current < getRowCount()) setIndex(current);
		return best;
	}
}
