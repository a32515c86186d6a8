package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

/**
 * The choose button beside the ordinary stockholder account: offers the accounts found for the
 * stock's market.
 */
final class DanBWDStockAccountClickListener implements View.OnClickListener {
	final DanBWDActivity activity;

	DanBWDStockAccountClickListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		DanBWDActivity.showStockholderDialog(activity, activity.accountList.toArray(new String[0]));
	}
}
