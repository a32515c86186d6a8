package com.wellebex.protocol.comm.packet.biz.trade.stock;

/** Stands in for the maker's SDK packet EntrustStatusQuery: the check of the delisting risk agreement of a holder account "exchangeType,stockAccount" (function 262). */
public class EntrustStatusQuery extends ProtocolSignQuery {
	public EntrustStatusQuery() {
		setFunctionId(262);
	}

	public EntrustStatusQuery(byte[] data) {
		super(data);
	}
}
