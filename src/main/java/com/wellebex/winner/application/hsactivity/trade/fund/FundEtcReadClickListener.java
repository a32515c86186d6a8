package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A contract's title or read button: opens the contract's address (the view's tag) in
 * the browser.
 */
final class FundEtcReadClickListener implements View.OnClickListener {
	private final FundEtcContractSignActivity activity;

	FundEtcReadClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag())));
	}
}
