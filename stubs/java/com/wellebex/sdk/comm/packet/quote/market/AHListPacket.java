package com.wellebex.sdk.comm.packet.quote.market;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.CodeInfo;

/**
 * Stands in for the maker's SDK AH list answer (5005): one row per AH pair, with "a_code",
 * "a_code_type", "a_name", "a_price", "a_pre_close" and the same with "h_" (prices in yuan / HK dollars), read
 * row by row with reset / hasNext / next.
 */
public class AHListPacket extends RequestPacket {
	private int row = -1;

	public AHListPacket(byte[] data) {
		super(data);
	}

	public void reset() {
		row = -1;
	}

	public boolean hasNext() {
		return row + 1 < getRowCount();
	}

	public void next() {
		setIndex(++row);
	}

	public CodeInfo getACodeInfo() {
		return codeInfo("a_");
	}

	public CodeInfo getHCodeInfo() {
		return codeInfo("h_");
	}

	private CodeInfo codeInfo(String side) {
		CodeInfo info = new CodeInfo(getString(side + "code"), Integer.parseInt(getString(side + "code_type")));
		info.setName(getString(side + "name"));
		return info;
	}

	public float getAPrice() {
		return Float.parseFloat(getString("a_price"));
	}

	public float getAPreClose() {
		return Float.parseFloat(getString("a_pre_close"));
	}

	public float getHPrice() {
		return Float.parseFloat(getString("h_price"));
	}

	public float getHPreClose() {
		return Float.parseFloat(getString("h_pre_close"));
	}
}
