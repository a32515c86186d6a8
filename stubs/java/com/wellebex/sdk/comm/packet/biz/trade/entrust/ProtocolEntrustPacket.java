package com.wellebex.sdk.comm.packet.biz.trade.entrust;

import com.wellebex.sdk.comm.packet.table.trade.entrust.EntrustPacket;

/** Stands in for the maker's SDK packet ProtocolEntrustPacket: the order EntrustPacket sent to the cultural exchange's protocol board (function 13019), its entrust prop naming the kind (HB0, OS0, MB0, TB0, ...). */
public class ProtocolEntrustPacket extends EntrustPacket {
	public ProtocolEntrustPacket() {
		setFunctionId(13019);
	}
}
