package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;

/**
 * Applies a push update of the shown stock to the chart on the UI thread: the point count follows
 * the trend data, and the chart is redrawn.
 */
final class TrendUpdateTask implements Runnable {
	final FenshiView view;
	final CompareUpdate info;
	final QuoteCallback callback;

	TrendUpdateTask(FenshiView view, CompareUpdate info, QuoteCallback callback) {
		this.view = view;
		this.info = info;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (view.stockInfo == null || !info.matchesCode(view.stockInfo.getCode()))
			return;
		if (info.getPrevClosePrice() > 0)
			view.stockInfo.setPrevClosePrice(info.getPrevClosePrice());
		if (view.trendData != null && !view.useExtended)
			view.pointCount = view.trendData.getCount();
		view.invalidate();
	}
}
