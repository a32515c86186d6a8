package com.wellebex.comm.core.model.packet.trade.stock;

import com.wellebex.sdk.common.packet.base.trade.stock.HoldingQueryPacket;

/** Stands in for the maker's SDK packet BusinessEnablePacket: the answer of the amount a business-delegate order may take (function 300), as HoldingQueryPacket reads it. */
public class BusinessEnablePacket extends HoldingQueryPacket {
	public BusinessEnablePacket(byte[] data) {
		super(data);
	}
}
