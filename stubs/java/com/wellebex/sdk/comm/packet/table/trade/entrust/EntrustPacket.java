package com.wellebex.sdk.comm.packet.table.trade.entrust;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.ThirdMarketEntrustPacket;

/**
 * Stands in for the maker's SDK packet EntrustPacket: the order of the new-third-market pages
 * (function 332, the fields of ThirdMarketEntrustPacket) with its entrust flag; its answer carries
 * the new entrust_no.
 */
public class EntrustPacket extends ThirdMarketEntrustPacket {
	public EntrustPacket() {
	}

	public EntrustPacket(byte[] data) {
		super(data);
	}

	public void setEntrustFlag(String value) {
		setParam("entrust_flag", value);
	}
}
