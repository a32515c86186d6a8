package com.wellebex.winner.application.hsactivity.trade.base.constants;

/**
 * The actions an entrust form reports to its EntrustCallback.
 */
public final class TradeActionType {
	public static final int INIT = 0;
	public static final int VIEW_CREATED = 1;
	public static final int CODE_CHANGED = 2;
	public static final int TYPE_CHANGED = 3;
	public static final int DATE_CHANGED = 4;
	public static final int STRAIT_DATE_TYPE = 5;
	public static final int[] values = {INIT, VIEW_CREATED, CODE_CHANGED, TYPE_CHANGED, DATE_CHANGED, STRAIT_DATE_TYPE};

	private TradeActionType() {
	}
}
