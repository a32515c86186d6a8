package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/**
 * 关闭 on the cancel result: today's orders reload when next shown.
 */
final class WithdrawResultCloseListener implements DialogInterface.OnClickListener {
	private final FuturesChaCheWeiTuo activity;

	WithdrawResultCloseListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FuturesWeiTuoActivity.pendingReload = true;
		dialog.dismiss();
	}
}
