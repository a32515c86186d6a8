package com.wellebex.sdk.comm.packet.data.trade.electronic;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet OfferListQueryPacket: the awaiting quoted orders (function 13002). */
public class OfferListQueryPacket extends RequestPacket {
	public OfferListQueryPacket() {
		super(103, 13002);
	}
}
