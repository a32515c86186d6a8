package com.wellebex.sdk.protocol.packet.model.quote;

import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;

/**
 * Stands in for the maker's SDK realtime answer of a stock (function 1039) as the detail panels
 * read it: the push form's values (see CompareUpdate) and the futures fields by id (77 previous
 * settlement, 78 settlement, in thousandths; 98 open interest, 84 previous open interest), with the
 * limit prices "upperLimitPrice", "lowerLimitPrice" (yuan).
 */
public class StockRealtimePacket extends CompareUpdate {
	public StockRealtimePacket(byte[] data) {
		super(data);
	}

	public float getPriceChange() {
		return getNewPrice() - getPrevClosePrice();
	}

	/** The change in percent against the given close, or "--" without one. */
	public String getChangePercent(float prevClose) {
		return prevClose > 0 ? String.valueOf((getNewPrice() - prevClose) / prevClose * 100) : "--";
	}

	/** The bid volume of the five levels. */
	public long getBuyVolume() {
		return getBuyVolume1() + getBuyVolume2() + getBuyVolume3() + getBuyVolume4() + getBuyVolume5();
	}

	/** The ask volume of the five levels. */
	public long getSellVolume() {
		return getSellVolume1() + getSellVolume2() + getSellVolume3() + getSellVolume4() + getSellVolume5();
	}

	public String getBuyVolumeText() {
		return String.valueOf(getBuyVolume());
	}

	public String getSellVolumeText() {
		return String.valueOf(getSellVolume());
	}

	/** The first level's volumes as text. */
	public String getAskVolume() {
		return String.valueOf(getSellVolume1());
	}

	public String getBidVolume() {
		return String.valueOf(getBuyVolume1());
	}

	public float getPrevSettlementPrice() {
		return number("77") / 1000;
	}

	public float getSettlementPrice() {
		return number("78") / 1000;
	}

	public float getUpperLimitPrice() {
		return number("upperLimitPrice");
	}

	public float getLowerLimitPrice() {
		return number("lowerLimitPrice");
	}

	public String getOpenInterest() {
		return String.valueOf((long) number("98"));
	}

	/** Today's open interest less the previous one. */
	public String getDailyInterestChange() {
		return String.valueOf((long) (number("98") - number("84")));
	}
}
