package com.wellebex.comm.core.model.packet.trade.outer;

import com.wellebex.comm.core.model.packet.trade.stock.EnableAmountPacket;

/** Stands in for the maker's SDK packet OuterEnableAmountPacket: EnableAmountPacket's query through the outer query (function 13001), with the entrust type. */
public class OuterEnableAmountPacket extends EnableAmountPacket {
	public OuterEnableAmountPacket() {
		super(103, 13001);
	}

	public OuterEnableAmountPacket(byte[] data) {
		super(data);
	}

	public void setEntrustType(String value) {
		setParam("entrust_type", value);
	}
}
