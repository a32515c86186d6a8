package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the date field opens the page's date picker (dialog 4) at the field's date (its tag).
 */
final class DateTouchListener implements View.OnTouchListener {
	private final BillActivity activity;

	DateTouchListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.dateEdit = activity.dateEditText;
			activity.showDialog(4);
		}
		return true;
	}
}
