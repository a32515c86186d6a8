package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.network.TradeRequestSender;

/** The fund split's code changed: a full six-digit code is looked up (217) for its name and exchange. */
final class FundCodeChangeListener implements StockCodeQueryListener {
	final FundSplitActivity activity;

	FundCodeChangeListener(FundSplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence code) {
		if (code.length() == 6) {
			TradeRequestSender.queryCode(activity.handler, 4, code.toString());
		}
	}
}
