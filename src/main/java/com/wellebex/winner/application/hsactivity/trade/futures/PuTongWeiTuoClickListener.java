package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;

/**
 * The order screen's clicks: a quote price fills the price, a quote or holding amount and the
 * quick amount buttons fill the amount, and the four buttons ask to confirm the order.
 */
final class PuTongWeiTuoClickListener implements View.OnClickListener {
	private final FuturesPuTongWeiTuoActivity activity;

	PuTongWeiTuoClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.buy_open) {
			FuturesPuTongWeiTuoActivity.confirmEntrust(activity, "买入", "开仓");
		} else if (id == R.id.buy_close) {
			FuturesPuTongWeiTuoActivity.confirmEntrust(activity, "买入", "平仓");
		} else if (id == R.id.sale_open) {
			FuturesPuTongWeiTuoActivity.confirmEntrust(activity, "卖出", "开仓");
		} else if (id == R.id.sale_close) {
			FuturesPuTongWeiTuoActivity.confirmEntrust(activity, "卖出", "平仓");
		} else if (id == R.id.ImageButton01 || id == R.id.ImageButton02 || id == R.id.ImageButton03 || id == R.id.ImageButton04) {
			activity.amountInput.setText(String.valueOf(view.getTag()));
		} else if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			try {
				double value = Double.parseDouble(text);
				if (id == R.id.ftt_buy1_amount_tv || id == R.id.ftt_sell1_amount_tv || id == R.id.chicang_buy_tv || id == R.id.chicang_sell_tv) {
					activity.amountInput.setText(String.valueOf((long) value));
				} else {
					activity.priceInput.setText(text);
				}
			} catch (NumberFormatException e) {
				// "--" or blank: nothing to take.
			}
		}
	}
}
