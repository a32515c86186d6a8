/*
 * Turns a tap on a row's cancel button into a confirmation dialog whose buttons come from the
 * page; the row index stored here is what the OK listener reads later.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.view.View;

/**
 * A row's "撤单" button: asks whether to cancel the row's order.
 */
final class WithdrawClickListener implements View.OnClickListener {
	final NewthridmarketWeiTuoCheDanActivity activity;

	WithdrawClickListener(NewthridmarketWeiTuoCheDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The button's tag must be the row's Integer position, or the cast fails.
		activity.index = (Integer) v.getTag();
		activity.tradeData.setIndex(activity.index);
		new AlertDialog.Builder(activity).setTitle("提示")
				.setMessage("是否撤单? 委托号：" + activity.tradeData.getString("entrust_no"))
				.setPositiveButton("确定", activity.getPositiveListener())
				.setNegativeButton("取消", activity.getNegativeListener()).show();
	}
}
