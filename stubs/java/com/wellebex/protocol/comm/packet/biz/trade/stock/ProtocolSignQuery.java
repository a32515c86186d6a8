package com.wellebex.protocol.comm.packet.biz.trade.stock;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/** Stands in for the maker's SDK packet ProtocolSignQuery: the signing of the risk-warning agreement of a holder account "exchangeType,stockAccount" (function 264). */
public class ProtocolSignQuery extends RequestPacket {
	public ProtocolSignQuery() {
		super(103, 264);
	}

	public ProtocolSignQuery(byte[] data) {
		super(data);
	}

	public void setAccountInfo(String value) {
		setParam("account_key", value);
	}

	public String getSignFlag() {
		return getString("sign_flag");
	}

	public String getSignMessage() {
		return getString("message");
	}
}
