package com.wellebex.winner.application.hsactivity.trade.base.constants;

/**
 * The fields of the configurable entrust forms (TradeEntrustMainView), by name.
 */
public enum DateConstants {
	code, name, amount, price, addPrice, date, start_date, end_date, bs, bank, type, reason, moneytype,
	maxcanamount, maxcanlable, unit, rate, rate_row, enable_balance, enable_row, account, stockaccount,
	earnestMoney, fundpassword, balance, available_funds, tip, oppno, intoAmount, flag, entrustno,
	enableamount, allot_no, available_shares
}
