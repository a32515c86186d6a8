package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.winner.quotecell.StringUtils;

/**
 * The OK button. Modes 0 and 4 send the transfer as one entrust (direction by dbwMode); the other
 * modes send a submission or a return.
 */
final class DanBWDOkClickListener implements View.OnClickListener {
	final DanBWDActivity activity;

	DanBWDOkClickListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!activity.isSubmitAllowed()) {
			StringUtils.showToast("当前不能做担保品划转");
		} else if (activity.submitMode == 0 || activity.submitMode == 4) {
			DanBWDActivity.submitGuaranteeEntrust(activity);
		} else if (activity.dbwMode) {
			DanBWDActivity.submitGuaranteeTransfer(activity);
		} else {
			DanBWDActivity.submitGuaranteeReturn(activity);
		}
	}
}
