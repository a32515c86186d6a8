package com.wellebex.winner.model.trade;

/**
 * Entrust form constants.
 */
public final class EntrustConstants {
	/** The limit-price entrust prop, the default. */
	public static final String LIMIT_PRICE_PROP = "0";
	/** The default TA type of cultural-exchange buys. */
	public static final String DEFAULT_TA_TYPE = "0";
	/** The names of the limit and market price types in the price type picker. */
	public static final String LIMIT_PRICE_TYPE = "限价委托";
	public static final String MARKET_PRICE_NAME = "市价委托";
	/** Swipes on the trade home open the previous or next function. */
	public static boolean gestureEnabled = false;

	private EntrustConstants() {
	}
}
