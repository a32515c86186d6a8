package com.wellebex.common.network.packet.business.mystock;

/**
 * Stands in for the maker's SDK reader of a downloaded my-stocks list (227): rows of "code" and
 * "code_type".
 */
public class ResultSetReader extends PacketReader {
	public ResultSetReader(byte[] data) {
		super(data);
	}

	public boolean next() {
		return nextRow();
	}

	public String getStockCode() {
		return getString("code");
	}

	public String getCodeType() {
		return getString("code_type");
	}
}
