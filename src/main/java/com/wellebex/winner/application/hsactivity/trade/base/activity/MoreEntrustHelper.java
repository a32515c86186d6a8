package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.helper.AsyncTradeTask;

/**
 * The lend-sell page's order helper: the sellable amount of the form's stock and whether the
 * amount typed is more than it (hasMoreEntrust); the page sends the order itself.
 */
final class MoreEntrustHelper extends AsyncTradeTask {
	MoreEntrustHelper(LendSellEntrustActivity activity, Context context) {
		super(context);
	}
}
