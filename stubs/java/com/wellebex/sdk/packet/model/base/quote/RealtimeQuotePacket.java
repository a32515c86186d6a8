package com.wellebex.sdk.packet.model.base.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.CodeInfo;

/**
 * Stands in for the maker's SDK realtime quote of one code (function 527): as a request it names
 * the code (sent alone or inside a QuoteComboPacket); as an answer its current row carries the last
 * price, bid and ask 1 with their amounts, the previous close and the up and down limit prices.
 */
public class RealtimeQuotePacket extends RequestPacket {
	public RealtimeQuotePacket() {
		super(0, 527);
	}

	public RealtimeQuotePacket(byte[] data) {
		super(data);
	}

	public void setCodeInfo(CodeInfo info) {
		setParam("code", info.getCode());
		setParam("code_type", String.valueOf(info.getCodeType()));
	}

	private float price(String name) {
		String value = getString(name);
		return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
	}

	private String text(String name) {
		String value = getString(name);
		return value == null ? "" : value;
	}

	/** Makes the row of the code the current one. */
	public void locateCode(CodeInfo info) {
		for (int i = 0; i < getRowCount(); i++) {
			setIndex(i);
			if (info.getCode().equals(getString("code"))) return;
		}
	}

	public float getHighPrice() {
		return price("high_price");
	}

	public float getLowPrice() {
		return price("low_price");
	}

	public float getNewPrice() {
		return price("new_price");
	}

	public String getNewPriceStr() {
		return text("new_price");
	}

	public float getBuyPrice1() {
		return price("buy_price1");
	}

	public String getBuyPriceStr1() {
		return text("buy_price1");
	}

	public float getSellPrice1() {
		return price("sell_price1");
	}

	public String getSellPriceStr1() {
		return text("sell_price1");
	}

	public long getBuyAmount1() {
		return (long) price("buy_amount1");
	}

	public long getSellAmount1() {
		return (long) price("sell_amount1");
	}

	public float getPrevClosePrice() {
		return price("prev_close");
	}

	public float getUpPrice() {
		return price("up_price");
	}

	public float getDownPrice() {
		return price("down_price");
	}
}
