package com.wellebex.winner.application.hsactivity.trade.base.constants;

/**
 * The actions an entrust form reports to its EntrustCallback, from 1 (the forms' switch tables index
 * by action - 1).
 */
public final class TradeActionType {
	public static final int INIT = 1;
	public static final int VIEW_CREATED = 2;
	public static final int CODE_CHANGED = 3;
	public static final int TYPE_CHANGED = 4;
	public static final int DATE_CHANGED = 5;
	public static final int STRAIT_DATE_TYPE = 6;
	public static final int[] values = {INIT, VIEW_CREATED, CODE_CHANGED, TYPE_CHANGED, DATE_CHANGED, STRAIT_DATE_TYPE};

	private TradeActionType() {
	}
}
