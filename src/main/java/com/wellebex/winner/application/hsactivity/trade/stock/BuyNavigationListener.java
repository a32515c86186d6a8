/*
 * Dialog button listener that opens page 1-21-4-1 in buy mode through the trade_is_buy_key extra.
 * Before that, it sets corp_valid_flag to 0 in the current parameters when AccountUtils reports
 * that corp validation is needed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.quotecell.AccountUtils;

final class BuyNavigationListener implements DialogInterface.OnClickListener
{
	final StockTradeActivity activity;

	BuyNavigationListener(StockTradeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		if (AccountUtils.needsCorpValidation()) {
			AccountUtils.getCurrentParams().put("corp_valid_flag", "0");
		}
		Intent t = new Intent();
		t.putExtra("trade_is_buy_key", true);
		ActivityNavigator.openPageWithIntent(this.activity, "1-21-4-1",t);
	}
}
