package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.sdk.packet.model.base.quote.QuotePushPacket;

/**
 * Shows a quote push on the order screen, on the main thread.
 */
final class QuoteUpdateRunnable implements Runnable {
	private final FuturesPuTongWeiTuoActivity activity;
	private final QuotePushPacket update;

	QuoteUpdateRunnable(FuturesPuTongWeiTuoActivity activity, QuotePushPacket update) {
		this.activity = activity;
		this.update = update;
	}

	@Override
	public void run() {
		FuturesPuTongWeiTuoActivity.showQuote(activity, update);
	}
}
