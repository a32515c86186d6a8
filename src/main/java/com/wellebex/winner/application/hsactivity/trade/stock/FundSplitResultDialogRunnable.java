package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

/** Shows the fund split's result dialog on the main thread. */
final class FundSplitResultDialogRunnable implements Runnable {
	final FundSplitActivity activity;
	final AlertDialog.Builder builder;

	FundSplitResultDialogRunnable(FundSplitActivity activity, AlertDialog.Builder builder) {
		this.activity = activity;
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.show();
	}
}
