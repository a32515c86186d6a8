package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.Activity;

/** The fixed-price sell page's reset button, as the buy page's. */
final class FixPriceSellResetListener extends FixPriceBuyResetListener {
	FixPriceSellResetListener(Activity activity) {
		super(activity);
	}
}
