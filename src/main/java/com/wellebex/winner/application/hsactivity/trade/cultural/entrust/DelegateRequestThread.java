package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

/** After a result dialog of the market maker's order page: reloads its user code and posted quotes on the main thread. */
final class DelegateRequestThread extends Thread {
	private final BusinessDelegateConfirmListener listener;

	DelegateRequestThread(BusinessDelegateConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.activity.queryStockHolding();
			}
		});
	}
}
