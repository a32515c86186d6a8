package com.wellebex.protocol.base.model.packet.trade.fund;

import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;

/**
 * Stands in for the maker's SDK fund information query (function 7413) and its answer: one row a fund
 * (fund_code, fund_name, fund_company, nav, fund_risklevel, fund_risklevel_name, charge_type,
 * ofund_type, person_invest, mach_invest, ...); without a code it lists every fund.
 */
public class FundInfoQuery extends DataPacket {
	public FundInfoQuery() {
		super(7413);
	}

	public FundInfoQuery(byte[] data) {
		super(data);
	}

	public void setFundCode(String value) {
		setParam("fund_code", value);
	}
}
