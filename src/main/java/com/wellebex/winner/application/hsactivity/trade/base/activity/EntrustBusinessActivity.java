package com.wellebex.winner.application.hsactivity.trade.base.activity;

/**
 * Base of the "business delegate" order pages: the order form of EntrustActivity, whose quote and
 * price hooks (onQuoteChanged, onPriceChanged) query the amount available (submitOrder).
 */
public abstract class EntrustBusinessActivity extends EntrustActivity {
}
