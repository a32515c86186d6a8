package com.wellebex.sdk.protocol.packet.data.record;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK summary row of a security: texts by name.
 */
public class SummaryRecord extends RequestPacket {
	public SummaryRecord(byte[] data) {
		super(data);
	}

	public String getCode() {
		return getString("code");
	}

	public String getName() {
		return getString("name");
	}

	public String getPrice() {
		return getString("price");
	}

	public String getUpperValue() {
		return getString("upperValue");
	}

	public String getLowerValue() {
		return getString("lowerValue");
	}
}
