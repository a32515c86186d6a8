package com.wellebex.sdk.comm.packet.quote.info;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK exchange rate answer (219): "rate", HKD in CNY as text.
 */
public class ExchangeRatePacket extends RequestPacket {
	public ExchangeRatePacket(byte[] data) {
		super(data);
		setIndex(0);
	}

	public String getRate() {
		return getString("rate");
	}
}
