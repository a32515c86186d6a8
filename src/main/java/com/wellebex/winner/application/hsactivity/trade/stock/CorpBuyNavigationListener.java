/*
 * Does the same buy-mode navigation as BuyNavigationListener, but to page 1-21-4-3. When corp
 * validation is needed, the flag 0 is written straight into the current account's extension map
 * from the trade manager, not through AccountUtils.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.quotecell.AccountUtils;

final class CorpBuyNavigationListener implements DialogInterface.OnClickListener
{
	final StockTradeActivity activity;

	CorpBuyNavigationListener(StockTradeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		if (AccountUtils.needsCorpValidation()) {
			WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().put("corp_valid_flag", "0");
		}
		Intent t = new Intent();
		t.putExtra("trade_is_buy_key", true);
		ActivityNavigator.openPageWithIntent(this.activity, "1-21-4-3",t);
	}
}
