package com.wellebex.winner.application.hsactivity.home.components;

/**
 * The home page's quote component: the quote fields it asks for.
 */
public final class QuoteComponent {
	private QuoteComponent() {
	}

	/** Field ids: 1 code, 49 last, 2 previous close, 46 open, 47 high, 48 low, 50 volume, 51 amount. */
	public static final byte[] QUOTE_FIELDS = {1, 49, 2, 46, 47, 48, 50, 51};
}
