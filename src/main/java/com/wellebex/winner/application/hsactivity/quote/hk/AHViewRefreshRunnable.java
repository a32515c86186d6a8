package com.wellebex.winner.application.hsactivity.quote.hk;

/**
 * Hands the AH view's rebuilt rows to its adapter.
 */
final class AHViewRefreshRunnable implements Runnable {
	final AHView view;

	AHViewRefreshRunnable(AHView ahView) {
		this.view = ahView;
	}

	@Override
	public final void run() {
		this.view.adapter.setItems(this.view.items);
	}
}
