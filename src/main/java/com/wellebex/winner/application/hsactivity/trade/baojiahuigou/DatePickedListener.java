/*
 * Writes a picked date into the query screen's date field as an eight-digit yyyyMMdd number, the
 * form DatePickClickListener reads back.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	DatePickedListener(TiQianGouHuiYuYueChaXunActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Months arrive zero-based, so one is added before packing. For example, year Y with month
		// index 0 and day 5 gives Y*10000 + 105.
		activity.dateInput.setText(String.valueOf(year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth));
	}
}
