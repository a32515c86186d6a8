package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

/**
 * Stands in for the maker's SDK packet FundRateRequest: the margin rate query (function 729).
 */
public class FundRateRequest extends RequestPacket {
	public FundRateRequest() {
		super(112, 729);
	}
}
