package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;

/**
 * Redraws the compare line on the UI thread after a push update of the compared stock.
 */
final class CompareUpdateTask implements Runnable {
	final FenshiView view;
	final CompareUpdate info;
	final QuoteCallback callback;

	CompareUpdateTask(FenshiView view, CompareUpdate info, QuoteCallback callback) {
		this.view = view;
		this.info = info;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback != null && info.matchesCode(callback.getCode()))
			view.invalidate();
	}
}
