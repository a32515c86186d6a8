/*
 * Click handler for a row's withdraw button. The row index comes from the view tag, is stored in
 * withdrawFlag and positions tradeData. A confirm dialog then opens with the activity's positive
 * and negative listeners.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawClickListener implements View.OnClickListener
{
	final STWithdrawActivity activity;

	WithdrawClickListener(STWithdrawActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		// The tag must be an Integer row index, because the cast and unboxing fail otherwise.
		activity.withdrawFlag = (Integer) view.getTag();
		this.activity.tradeData.setIndex(this.activity.withdrawFlag);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
		localBuilder.setTitle("提示");
		String str = this.activity.tradeData.getString("entrust_no");
		// When the row has an entrust number it is shown in the prompt; a blank one gives the
		// plain question.
		if ((str != null) && (str.trim().length() > 0)) {
			localBuilder.setMessage("是否撤单? 委托号：" + str);
		} else {
			localBuilder.setMessage("是否撤单?");
		}
		localBuilder.setPositiveButton("确定", this.activity.getPositiveListener());
		localBuilder.setNegativeButton("取消", this.activity.getNegativeListener());
		localBuilder.show();
	}
}
