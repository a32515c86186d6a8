package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

import com.wellebex.winner.quotecell.LoginHelper;

/**
 * A contract's title or read button: opens the contract's address (the view's tag).
 */
final class FundEtcReadClickListener implements View.OnClickListener {
	private final FundEtcContractSignActivity activity;

	FundEtcReadClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoginHelper.openUrl(activity, (String) view.getTag());
	}
}
