/*
 * Writes the picked date into the activity's current dateEdit as year, month and day digits.
 * DatePicker months start at zero, so one is added, and a month or day below ten gets a leading
 * zero. For example, month index 2 and day 7 append 0307 to the year.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	final TradeWithDateActivity activity;

	DateSetListener(TradeWithDateActivity activity)
	{
		this.activity = activity;
	}

	public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
	{
		String t = String.valueOf(paramInt1);
		int m = paramInt2 + 1;
		if (m < 10) {
			t += "0";
		}
		t += m;
		if (paramInt3 < 10) {
			t += "0";
		}
		t += paramInt3;
		this.activity.dateEdit.setText(t);
	}
}
