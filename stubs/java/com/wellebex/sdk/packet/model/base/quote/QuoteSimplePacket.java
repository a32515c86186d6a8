package com.wellebex.sdk.packet.model.base.quote;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.model.CodeInfo;

/**
 * Stands in for the maker's SDK simple quote request of one code (name and previous close), sent
 * inside a QuoteComboPacket.
 */
public class QuoteSimplePacket extends RequestPacket {
	public QuoteSimplePacket() {
		super(0, 1036);
	}

	public void setCodeInfo(CodeInfo info) {
		setParam("code", info.getCode());
		setParam("code_type", String.valueOf(info.getCodeType()));
	}
}
