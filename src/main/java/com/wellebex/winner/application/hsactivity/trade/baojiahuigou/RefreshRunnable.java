package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.winner.network.TradeRequestSender;

/** After a trade: clears the amount and asks for the varieties (their quotas) again. */
final class RefreshRunnable implements Runnable {
	final XinKaiHuiGouActivity activity;

	RefreshRunnable(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.amountEdit.setText("");
		TradeRequestSender.queryPinZhong(activity.queryCallback);
	}
}
