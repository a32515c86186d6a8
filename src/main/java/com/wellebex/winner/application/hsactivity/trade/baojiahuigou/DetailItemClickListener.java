/*
 * Handles a tap on a pledge registration row. It selects the row whose index is in the view's tag
 * and shows each field of that row as a "name：value" line in a dialog with only an OK button.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.view.View;

/** Shows the fields of the pledge registration row (the tag) in a dialog. */
final class DetailItemClickListener implements View.OnClickListener {
	final ZhiYaKuDengJiMingXiChaXunActivity activity;

	DetailItemClickListener(ZhiYaKuDengJiMingXiChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must hold an Integer; a missing tag throws when it is unboxed.
		activity.pendingIndex = (Integer) v.getTag();
		activity.tradeData.setIndex(activity.pendingIndex);
		StringBuilder text = new StringBuilder();
		for (String name : activity.tradeData.getFieldNames()) {
			text.append(name).append("：").append(activity.tradeData.getString(name)).append('\n');
		}
		new AlertDialog.Builder(activity).setTitle("质押库登记明细").setMessage(text)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
