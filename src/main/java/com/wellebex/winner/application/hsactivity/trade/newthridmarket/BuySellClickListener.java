/*
 * When no submission is pending, a click marks the activity as submitting, shows its progress
 * dialog and queries intent quotes of the trade type opposite to the page's entrust direction. The
 * reply goes to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.winner.network.TradeRequestSender;

/**
 * 按与委托方向相反的交易类型发起查询
 *
 */
final class BuySellClickListener implements View.OnClickListener {

	final NewthridmarketConfirmBuySellActivity activity;

	BuySellClickListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.submitting) {
			NewthridmarketConfirmBuySellActivity.markSubmitting(activity);
			activity.showProgressDialog();
			String type = "";
			// An IB page queries 6S quotes and an IS page queries 6B; any other entrust type sends
			// the query with an empty type.
			if (activity.entrustType == EntrustType.IB) {
				type = "6S";
			} else if (activity.entrustType == EntrustType.IS) {
				type = "6B";
			}
			TradeRequestSender.queryIntentQuotes("", type, activity.handler, false);
		}
	}
}
