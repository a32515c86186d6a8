package com.wellebex.sdk.packet.model.base.quote;

/**
 * Stands in for the maker's SDK quote push: a realtime quote that the server pushes unasked.
 */
public class QuotePushPacket extends RealtimeQuotePacket {
	public QuotePushPacket(byte[] data) {
		super(data);
	}

	/** The pushed rows, or null when the push carries none. */
	public QuotePushPacket getPushData() {
		return getRowCount() > 0 ? this : null;
	}
}
