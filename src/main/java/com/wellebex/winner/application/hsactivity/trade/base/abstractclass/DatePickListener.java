/*
 * Writes a date chosen in a DatePickerDialog into the field it was built with, as eight digits in
 * yyyyMMdd order.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

/**
 * Writes the picked date into the history page's field as yyyyMMdd.
 */
final class DatePickListener implements DatePickerDialog.OnDateSetListener {
	private final EditText field;

	DatePickListener(WinnerTradeHistroyPage page, EditText field) {
		this.field = field;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker counts months from 0, so month + 1 is needed; %02d pads, so month 0 and day 7
		// end in 0107.
		field.setText(String.format("%04d%02d%02d", year, month + 1, day));
	}
}
