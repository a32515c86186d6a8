package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * The code of the fund converted out: a full code (6 characters) queries the client's shares of it
 * (7411, answered to TransferResultHandler).
 */
final class OutCodeWatcher implements StockCodeQueryListener {
	private final FundPanHouZhuanHuanActivity activity;

	OutCodeWatcher(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence code) {
		if (code.length() == 6) {
			TradeRequestSender.queryLots(code.toString(), activity.resultHandler);
		} else {
			activity.availableAmountText.setText("--");
		}
	}
}
