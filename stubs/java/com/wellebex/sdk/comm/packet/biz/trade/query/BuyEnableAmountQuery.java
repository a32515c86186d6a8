package com.wellebex.sdk.comm.packet.biz.trade.query;

import com.wellebex.sdk.core.packet.base.trade.query.BuyableAmountQuery;

/** Stands in for the maker's SDK packet BuyEnableAmountQuery: the buyable amount query BuyableAmountQuery (function 13001) under the bargaining pages' name. */
public class BuyEnableAmountQuery extends BuyableAmountQuery {
}
