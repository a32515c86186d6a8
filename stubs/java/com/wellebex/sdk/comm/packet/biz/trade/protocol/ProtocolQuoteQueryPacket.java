package com.wellebex.sdk.comm.packet.biz.trade.protocol;

import com.wellebex.sdk.core.packet.base.trade.protocol.ProtocolListQuery;

/** Stands in for the maker's SDK packet ProtocolQuoteQueryPacket: the posted protocol quotes of the kinds named by commas ("HB,HS,OB,OS"), function 6177. */
public class ProtocolQuoteQueryPacket extends ProtocolListQuery {
	public void setEntrustProps(String value) {
		setTransType(value);
	}
}
