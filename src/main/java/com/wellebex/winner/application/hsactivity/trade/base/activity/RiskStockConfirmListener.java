package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Continue after the risk-warning notice: the risk-warning agreement comes next.
 */
final class RiskStockConfirmListener implements DialogInterface.OnClickListener {
	final BuyEntrustProtocolActivity activity;

	RiskStockConfirmListener(BuyEntrustProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.signRiskWarningProtocol();
	}
}
