/*
 * Wraps an answer's bytes; each getter returns the current row's text under one field name,
 * unparsed.
 */
package com.wellebex.sdk.protocol.packet.data.record;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK detail row of a product: texts by name.
 */
public class DetailRecord extends RequestPacket {
	public DetailRecord(byte[] data) {
		super(data);
	}

	public String getCode() {
		return getString("code");
	}

	public String getName() {
		return getString("name");
	}

	public String getPrePrice() {
		return getString("prePrice");
	}

	public String getPrice() {
		return getString("price");
	}

	public String getChange() {
		return getString("change");
	}

	public String getChangePercent() {
		return getString("changePercent");
	}

	public String getVolume() {
		return getString("volume");
	}

	public String getUnit() {
		return getString("unit");
	}

	public String getAmount() {
		return getString("amount");
	}

	public String getStatus() {
		return getString("status");
	}

	public String getUpdownRatio() {
		return getString("updownRatio");
	}

	public String getTurnover() {
		return getString("turnover");
	}

	public String getTotalValue() {
		return getString("totalValue");
	}

	public String getUpdateTime() {
		return getString("updateTime");
	}

	public String getMarketName() {
		return getString("marketName");
	}

	public String getTypeName() {
		return getString("typeName");
	}
}
