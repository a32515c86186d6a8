package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the date field opens the date picker at the chosen date.
 */
final class DateTouchListener implements View.OnTouchListener {
	private final BillActivity activity;

	DateTouchListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			String date = activity.date;
			new DatePickerDialog(activity, activity.createDateSetListener(), Integer.parseInt(date.substring(0, 4)),
					Integer.parseInt(date.substring(4, 6)) - 1, Integer.parseInt(date.substring(6, 8))).show();
		}
		return true;
	}
}
