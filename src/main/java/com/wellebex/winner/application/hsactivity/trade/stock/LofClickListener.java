package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/** Passes the LOF screen's button taps to the activity. */
final class LofClickListener implements View.OnClickListener {
	final OTLofFundPurchaseRedeemActivity activity;

	LofClickListener(OTLofFundPurchaseRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onButtonClick(v);
	}
}
