package com.wellebex.comm.core.model.packet.credit;

import com.wellebex.comm.core.model.packet.trade.stock.EnableAmountPacket;

/** Stands in for the maker's SDK packet CreditEnableAmountPacket: EnableAmountPacket's query for a credit account's buy (subsystem 112, function 301). */
public class CreditEnableAmountPacket extends EnableAmountPacket {
	public CreditEnableAmountPacket() {
		super(112, 301);
	}

	public CreditEnableAmountPacket(byte[] data) {
		super(data);
	}
}
