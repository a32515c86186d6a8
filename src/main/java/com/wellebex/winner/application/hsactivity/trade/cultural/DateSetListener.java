/*
 * Turns the date picked in a date picker dialog into a Calendar and writes its
 * StringUtils.formatDate text into the target field.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

/** Writes the picked date into the delivery date field (as StringUtils.formatDate gives it). */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private final DeliveryApplicationView view;
	private final EditText dateText;

	DateSetListener(DeliveryApplicationView view, EditText dateText) {
		this.view = view;
		this.dateText = dateText;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		Calendar date = Calendar.getInstance();
		// The picker's month is zero-based, as Calendar.set expects, so it needs no adjustment;
		// the time of day stays at the current time.
		date.set(year, month, day);
		dateText.setText(StringUtils.formatDate(date));
	}
}
