package com.wellebex.sdk.protocol.packet.data.trade.thirdmarket;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK new-third-market packet (function 393): the intent quotes, a row each.
 */
public class ThirdMarketQuotePacket extends RequestPacket {
	public ThirdMarketQuotePacket() {
		super(103, 393);
	}

	public ThirdMarketQuotePacket(byte[] data) {
		super(data);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getPrice() {
		return getString("entrust_price");
	}

	public String getAmount() {
		return getString("entrust_amount");
	}

	public String getAgreementNo() {
		return getString("agreement_no");
	}
}
