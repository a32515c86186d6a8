/*
 * Turns a date picked from the K-line settings date picker into an updateFQ call with mode 2, then
 * closes the owning dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * K线设置: 填表日期变动监听
 */
final class KlineDateSetListener implements DatePickerDialog.OnDateSetListener {
	final KlineSettingDialog owner;

	KlineDateSetListener(KlineSettingDialog dailog) {
		owner = dailog;
	}

	@Override
	public final void onDateSet(DatePicker datepicker, int i, int j,
			int k) {
		// The month index from DatePicker starts at 0, hence j + 1, so the value reads as
		// yyyymmdd.
		owner.updateFQ(2, (i * 10000 + (j + 1) * 100 + k));
		owner.dismiss();
	}

}
