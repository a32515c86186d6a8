package com.wellebex.common.network.packet.business.mystock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK reader of a my-stocks answer (upload 226): its error number.
 */
public class PacketReader extends RequestPacket {
	public PacketReader(byte[] data) {
		super(data);
	}
}
