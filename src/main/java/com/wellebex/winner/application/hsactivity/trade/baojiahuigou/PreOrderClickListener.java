package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/** A row's "预约" button: selects the row (the tag) and asks to confirm the reservation. */
final class PreOrderClickListener implements View.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	PreOrderClickListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mode = (Integer) v.getTag();
		activity.tradeData.setIndex(activity.mode);
		TiQianGouHuiYuYueChaXunActivity.showPreOrderDialog(activity);
	}
}
