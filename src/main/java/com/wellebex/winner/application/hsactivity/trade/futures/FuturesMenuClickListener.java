/*
 * Maps the tapped futures menu row, identified by the string resource id stored as its tag, to a
 * page id. It then opens that page, passing the id as the fromActivity extra. The fund query row
 * is the exception: it sends a query and returns, and FuturesTradeHandler opens the detail page
 * when the answer arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

import com.wellebex.sdk.packet.model.base.trade.futures.FuturesFundQuery;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequestSender;

/**
 * Opens the page of a futures menu row (the row's tag is its title id). 查询资金 first queries the
 * money; FuturesTradeHandler shows the answer in the record detail.
 */
final class FuturesMenuClickListener implements View.OnClickListener {
	private final FuturesTradeActivity activity;

	FuturesMenuClickListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer, because the unboxing cast throws otherwise.
		int title = (Integer) view.getTag();
		// Stays null for a title that is not in the chain below, and that null is then passed to
		// the navigator as the page id.
		String pageId = null;
		if (title == R.string.ftt_putongweituo) pageId = "2-8-1";
		else if (title == R.string.ftt_kuaisuweituo) pageId = "2-8-2";
		else if (title == R.string.ftt_zhangdan) pageId = "2-8-3";
		else if (title == R.string.ftt_chacheweituo) pageId = "2-8-4";
		else if (title == R.string.ftt_dangriweituo) pageId = "2-8-5";
		else if (title == R.string.ftt_dangrichengjiao) pageId = "2-8-6";
		else if (title == R.string.ftt_chaxunchicang) pageId = "2-8-8";
		else if (title == R.string.ftt_lishiweituo) pageId = "2-8-9";
		else if (title == R.string.ftt_lishichengjiao) pageId = "2-8-10";
		else if (title == R.string.fft_banktofutures) pageId = "1-21-7-2";
		else if (title == R.string.fft_futurestobank) pageId = "1-21-7-3";
		else if (title == R.string.fft_turnflow) pageId = "2-8-12";
		else if (title == R.string.fft_bankbalance) pageId = "1-21-7-8";
		else if (title == R.string.ftt_chaxunzijin) {
			activity.showProgressDialog();
			FuturesFundQuery query = new FuturesFundQuery();
			// The fund query always goes out with money type "0" fixed here.
			query.setMoneyType("0");
			TradeRequestSender.send(query, new FuturesTradeHandler(activity), false);
			// Returning skips the intent below, because the 1508 answer opens page 2-8-7 from the
			// handler instead.
			return;
		}
		Intent intent = new Intent();
		// The page id is also the fromActivity extra, so the opened page can tell which row opened
		// it.
		intent.putExtra("fromActivity", pageId);
		ActivityNavigator.openPageWithIntent(activity, pageId, intent);
	}
}
