package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * "签署" on a fund row: selects the row (its position is the view's tag) and shows the e-contract
 * dialog.
 */
final class FundEtcOperateClickListener implements View.OnClickListener {
	private final FundEtcContractSignActivity activity;

	FundEtcOperateClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pendingPosition = (Integer) view.getTag();
		activity.resultPacket.setRowIndex(activity.pendingPosition);
		FundEtcContractSignActivity.showContractDialog(activity);
	}
}
