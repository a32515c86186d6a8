package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The fund code of a fund screen: a full code (6 characters) queries the fund (7413) and the
 * client's shares of it (7411); a shorter one clears the fund's fields.
 */
final class FundCodeInputListener implements StockCodeQueryListener {
	private final AbstractFundActivity activity;

	FundCodeInputListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence code) {
		if (code.length() < 6) {
			activity.clearFundFields();
			return;
		}
		TradeRequestSender.queryFundInfo(code.toString(), activity.requestHandler);
		TradeRequestSender.queryLots(code.toString(), activity.requestHandler);
		activity.onFundCodeChanged(code.toString());
	}
}
