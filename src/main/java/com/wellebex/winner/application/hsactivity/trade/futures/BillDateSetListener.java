/*
 * Stores the date chosen in the picker on the statement screen. It becomes activity.date, is kept
 * as the field's tag for reopening the picker, and is shown whole or cut to the month.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wellebex.winner.quotecell.StringUtils;

import java.util.Calendar;

/**
 * The picked date becomes the statement's date (the month's part in month mode).
 */
final class BillDateSetListener implements DatePickerDialog.OnDateSetListener {
	private final BillActivity activity;

	BillDateSetListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// DatePicker passes a zero-based month, which is what Calendar.set expects, so no offset
		// is needed.
		calendar.set(year, month, day);
		activity.date = StringUtils.formatDate(calendar);
		activity.dateEditText.setTag(activity.date);
		// In month mode only the first six characters of the formatted date show, while the full
		// value stays in activity.date and the tag.
		activity.dateEditText.setText(activity.dayRadio.isChecked() ? activity.date : activity.date.substring(0, 6));
	}
}
