package com.wellebex.winner.application.hsactivity.quote.mystock;

/**
 * Shows the loaded codes at once, before the quote answer names them.
 */
final class ShowStocksRunnable implements Runnable {
	final EditMyStockActivity activity;

	ShowStocksRunnable(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adapter = new StockEditAdapter(activity, activity.stockCodes, activity.stockNames);
		activity.listView.setAdapter(activity.adapter);
	}
}
