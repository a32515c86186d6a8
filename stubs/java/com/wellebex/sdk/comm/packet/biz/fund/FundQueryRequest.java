package com.wellebex.sdk.comm.packet.biz.fund;

import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;

/** Stands in for the maker's SDK packet FundQueryRequest: the amount query LofQueryRequest (function 301) as the Shenzhen accounts send it. */
public class FundQueryRequest extends LofQueryRequest {
}
