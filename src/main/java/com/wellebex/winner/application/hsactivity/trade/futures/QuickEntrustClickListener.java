package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.navigation.ActivityNavigator;

/**
 * The quick order's rows and buttons: opens the order page (2-8-1) for the contract this page was
 * given (extra stock_key), at the bid (买价 buttons, bid row) or the ask (卖价 buttons, ask row)
 * when the page shows one.
 */
final class QuickEntrustClickListener implements View.OnClickListener {
	private final FuturesKuaiSuWeiTuoActivity activity;

	QuickEntrustClickListener(FuturesKuaiSuWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		boolean bid = id == R.id.ftt_buy1_tr || id == R.id.buyprice_buy_btn || id == R.id.buyprice_sell_btn;
		String price = ((TextView) activity.findViewById(bid ? R.id.ftt_buy1_price_tv : R.id.ftt_sell1_price_tv)).getText().toString();
		Intent intent = new Intent();
		intent.putExtra("stock_key", activity.getIntent().getSerializableExtra("stock_key"));
		try {
			intent.putExtra("stock_price_key", Double.parseDouble(price));
		} catch (NumberFormatException e) {
			// No price shown: the order page takes the quote's.
		}
		ActivityNavigator.openPageWithIntent(activity, "2-8-1", intent);
	}
}
