package com.wellebex.sdk.message.packet.biz.trade.unified;

import com.wellebex.sdk.message.packet.biz.trade.securities.StockPasswordModifyPacket;

/** Stands in for the maker's SDK packet UnifiedPasswordModifyPacket: StockPasswordModifyPacket's password change through the unified account system (function 28018). */
public class UnifiedPasswordModifyPacket extends StockPasswordModifyPacket {
	public UnifiedPasswordModifyPacket() {
		super(103, 28018);
	}

	public UnifiedPasswordModifyPacket(byte[] data) {
		super(data);
	}
}
