package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;

/**
 * The code of the fund converted into: kept as the conversion's target code.
 */
final class InCodeWatcher implements StockCodeQueryListener {
	private final FundPanHouZhuanHuanActivity activity;

	InCodeWatcher(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence code) {
		activity.targetCode = code.toString();
	}
}
