package com.wellebex.sdk.protocol.packet.model.quote.detail;

import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;

/**
 * Stands in for the maker's SDK realtime answer (function 1039), read like a quote answer: find a
 * stock, then read its name.
 */
public class StockFilter extends QuotePacket {
	public StockFilter(byte[] data) {
		super(data);
	}
}
