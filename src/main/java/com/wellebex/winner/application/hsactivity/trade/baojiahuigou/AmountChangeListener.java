package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.winner.application.hsactivity.base.listener.StockCodeQueryListener;

/**
 * Told of each change of the new-repo amount; the amount is read and checked at submit, so
 * nothing is shown while it is typed.
 */
final class AmountChangeListener implements StockCodeQueryListener {
	final XinKaiHuiGouActivity activity;

	AmountChangeListener(XinKaiHuiGouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeChanged(CharSequence amount) {
	}
}
