package com.wellebex.sdk.comm.packet.data.trade.query;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet DateQueryPacket: the quoted buy orders awaiting their balance between begin_date and end_date (function 13002). */
public class DateQueryPacket extends RequestPacket {
	public DateQueryPacket() {
		super(103, 13002);
	}
}
