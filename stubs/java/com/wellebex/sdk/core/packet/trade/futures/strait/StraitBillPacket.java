package com.wellebex.sdk.core.packet.trade.futures.strait;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK strait statement answer (function 1521): the statement in
 * bill_content, GBK text compressed with LZO1X and written in Base64 with '-' for '='.
 */
public class StraitBillPacket extends RequestPacket {
	public StraitBillPacket(byte[] data) {
		super(data);
	}

	public String getBillContent() {
		return getString("bill_content");
	}
}
