package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * OK in the conversion screen's risk confirm: converts with the risk accepted (risk_flag "1").
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	private final FundPanHouZhuanHuanActivity activity;

	ConfirmDialogListener(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitTransfer("1");
	}
}
