package com.wellebex.protocol.comm.packet.biz.trade.extended;

import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;

/** Stands in for the maker's SDK packet ExtendedEntrustQuery: LofQueryRequest through the extended system (function 13001, query_mode "0B0"). */
public class ExtendedEntrustQuery extends LofQueryRequest {
	public ExtendedEntrustQuery() {
		setFunctionId(13001);
	}

	public ExtendedEntrustQuery(byte[] data) {
		super(data);
	}
}
