/*
 * Empties the whole form of the activity's entrust_view.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.Activity;
import android.view.View;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

/** The fixed-price page's reset button: the form starts over, code included. */
class FixPriceBuyResetListener implements View.OnClickListener {
	private final Activity activity;

	FixPriceBuyResetListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		TradeNormalEntrustView form = (TradeNormalEntrustView) activity.findViewById(R.id.entrust_view);
		// reset(true) clears the name, account, available amount, price and amount but not the
		// code, so the code is cleared here.
		form.codeEdit.setText("");
		form.reset(true);
	}
}
