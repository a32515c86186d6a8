package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * 用途：点击解约契约监听器
 */
final class FundEtcUnSignItemClickListener implements View.OnClickListener {
	final FundEtcContractUnSignActivity activity;

	FundEtcUnSignItemClickListener(FundEtcContractUnSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Each row view must carry an Integer tag holding its position. The same position is kept
		// in pendingPosition and selected in resultPacket.
		activity.pendingPosition = (Integer) v.getTag();
		// 为了解约操作
		activity.resultPacket.setIndex(activity.pendingPosition);
		FundEtcContractUnSignActivity.showCancelDialog(activity);

	}

}
