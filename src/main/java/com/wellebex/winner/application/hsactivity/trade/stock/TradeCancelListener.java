/*
 * Dialog button listener that opens page 1-21-4-27-1 from the stock trade activity, whichever
 * button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.navigation.ActivityNavigator;

final class TradeCancelListener implements DialogInterface.OnClickListener
{
	final StockTradeActivity activity;

	TradeCancelListener(StockTradeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		ActivityNavigator.openPage(this.activity, "1-21-4-27-1");
	}
}
