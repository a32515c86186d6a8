package com.wellebex.sdk.core.packet.base.stock;

import com.wellebex.sdk.comm.packet.table.trade.query.LofQueryRequest;

/** Stands in for the maker's SDK packet StockBuyableQuery: the amount query LofQueryRequest (function 301) as the stock accounts send it. */
public class StockBuyableQuery extends LofQueryRequest {
}
